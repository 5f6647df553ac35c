package app.notes.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class NoteLabelDeleteCallable implements Callable {
	public final NoteLabelDao noteLabelDao;
	public final long noteId;
	
	public NoteLabelDeleteCallable(NoteLabelDao noteLabelDao, long noteId) {
		this.noteLabelDao = noteLabelDao;
		this.noteId = noteId;
	}
	
	@Override
	public Object call() {
		// The shared statement is taken before database.beginTransaction(). The finally block therefore releases
		// it even when the delete throws.
		final SupportSQLiteStatement statement = noteLabelDao.deleteByNoteStatement.acquire();
		statement.bindLong(1, noteId);
		noteLabelDao.database.beginTransaction();
		try {
			statement.executeUpdateDelete();
			noteLabelDao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		}
		finally {
			noteLabelDao.database.endTransaction();
			// release the shared statement so it can be acquired again
			noteLabelDao.deleteByNoteStatement.release(statement);
		}
	}
}
