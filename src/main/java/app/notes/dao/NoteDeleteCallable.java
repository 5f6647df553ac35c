package app.notes.dao;

import kotlin.Unit;

import app.notes.entity.Note;

import java.util.concurrent.Callable;

public class NoteDeleteCallable implements Callable {
	public final NoteDaoImpl noteDao;
	public final Note note;
	
	public NoteDeleteCallable(NoteDaoImpl noteDao, Note note) {
		this.noteDao = noteDao;
		this.note = note;
	}
	
	@Override
	public Object call() {
		// setTransactionSuccessful() is reached only after the delete returned. endTransaction() runs on every path, including
		// exceptions.
		noteDao.database.beginTransaction();
		try {
			noteDao.deleteAdapter.handle(note);
			noteDao.database.setTransactionSuccessful();
			return Unit.INSTANCE;
		}
		finally {
			noteDao.database.endTransaction();
		}
	}
}
