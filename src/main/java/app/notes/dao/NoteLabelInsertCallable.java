package app.notes.dao;

import app.notes.entity.NoteLabel;

import java.util.List;
import java.util.concurrent.Callable;

public class NoteLabelInsertCallable implements Callable {
	public final NoteLabelDao noteLabelDao;
	public final NoteLabel[] noteLabels;
	
	public NoteLabelInsertCallable(NoteLabelDao noteLabelDao, NoteLabel[] noteLabels) {
		this.noteLabelDao = noteLabelDao;
		this.noteLabels = noteLabels;
	}
	
	@Override
	public Object call() {
		noteLabelDao.database.beginTransaction();
		try {
			// The whole array goes through insertAdapter between one beginTransaction() and endTransaction(). An exception on
			// any element skips setTransactionSuccessful() for all of them.
			List<Long> ids = noteLabelDao.insertAdapter.insertAndReturnIdsList(noteLabels);
			noteLabelDao.database.setTransactionSuccessful();
			return ids;
		}
		finally {
			noteLabelDao.database.endTransaction();
		}
	}
}
