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
		noteLabelDao.database.c();
		try {
			// The whole array goes through insertAdapter between one c() and d(). An exception on
			// any element skips g() for all of them.
			List<Long> id = noteLabelDao.insertAdapter.a(noteLabels);
			noteLabelDao.database.g();
			return id;
		}
		finally {
			noteLabelDao.database.d();
		}
	}
}
