package app.notes.dao;

import app.notes.entity.Note;

import java.util.concurrent.Callable;

public class NoteInsertCallable implements Callable {
	public final NoteDaoImpl noteDao;
	public final Note note;
	
	public NoteInsertCallable(NoteDaoImpl noteDao, Note note) {
		this.noteDao = noteDao;
		this.note = note;
	}
	
	@Override
	public Object call() {
		// setTransactionSuccessful() is reached only after the insert returned. endTransaction() runs on every path, including
		// exceptions.
		noteDao.database.beginTransaction();
		try {
			long id = noteDao.insertAdapter.insertAndReturnId(note);
			noteDao.database.setTransactionSuccessful();
			return id;
		}
		finally {
			noteDao.database.endTransaction();
		}
	}
}
