package app.notes.dao;

import kotlin.Unit;

import app.notes.entity.Note;

import java.util.concurrent.Callable;

public class NoteUpdateCallable implements Callable {
	public final NoteDaoImpl noteDao;
	public final Note note;
	
	public NoteUpdateCallable(NoteDaoImpl noteDao, Note note) {
		this.noteDao = noteDao;
		this.note = note;
	}
	
	@Override
	public Object call() {
		// setTransactionSuccessful() is reached only after the update returned. endTransaction() runs on every path, including
		// exceptions.
		noteDao.database.beginTransaction();
		try {
			noteDao.updateAdapter.handle(note);
			noteDao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		}
		finally {
			noteDao.database.endTransaction();
		}
	}
}
