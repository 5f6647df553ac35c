package app.notes.dao;

import app.notes.entity.Note;

import java.util.concurrent.Callable;

public class NoteDeleteCallable implements Callable {
	public final NoteDao2 noteDao;
	public final Note note;
	
	public NoteDeleteCallable(NoteDao2 noteDao, Note note) {
		this.noteDao = noteDao;
		this.note = note;
	}
	
	@Override
	public Object call() {
		// g() is reached only after the delete returned. d() runs on every path, including
		// exceptions.
		noteDao.database.c();
		try {
			noteDao.deleteAdapter.a(note);
			noteDao.database.g();
			return m.l_2.a;
		}
		finally {
			noteDao.database.d();
		}
	}
}
