package app.notes.dao;

import java.util.concurrent.Callable;

/**
 * Deletes every checkbox of one note; the finally block runs database.d() and hands the statement
 * back even when the delete throws.
 */
public class CheckboxDeleteByNoteCallable implements Callable {
    public final CheckboxDaoImpl dao;
    public final long noteId;

    public CheckboxDeleteByNoteCallable(CheckboxDaoImpl dao, long noteId) {
        this.dao = dao;
        this.noteId = noteId;
    }

    @Override
    public Object call()  {
        k.w.a.f.f acquire = this.dao.deleteByNoteIdStatement.a();
        long noteId = this.noteId;
        // Binds the single note_id placeholder.
        acquire.f.bindLong(1, noteId);
        dao.database.c();
        try {
            acquire.a();
            dao.database.g();
            return m.l_2.a;
        } finally {
            dao.database.d();
            k.u.p query = dao.deleteByNoteIdStatement;
            // unlock the shared statement only if this call acquired the cached one
            if (acquire == query.c) {
                query.a.set(false);
            }
        }
    }
}
