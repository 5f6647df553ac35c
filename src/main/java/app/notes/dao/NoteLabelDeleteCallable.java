package app.notes.dao;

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
		// The shared statement is taken before database.c(). The finally block therefore releases
		// it even when the delete throws.
		final k.w.a.f.f statement = noteLabelDao.deleteByNoteStatement.a();
		statement.f.bindLong(1, noteId);
		noteLabelDao.database.c();
		try {
			statement.a();
			noteLabelDao.database.g();
			return m.l_2.a;
		}
		finally {
			noteLabelDao.database.d();
			final k.u.p deleteStatement = noteLabelDao.deleteByNoteStatement;
			// release the shared statement so it can be acquired again
			if (statement == deleteStatement.c) {
				deleteStatement.a.set(false);
			}
		}
	}
}
