package app.notes.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Deletes every checkbox of one note; the finally block runs database.endTransaction() and hands the statement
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
        SupportSQLiteStatement acquire = this.dao.deleteByNoteIdStatement.acquire();
        long noteId = this.noteId;
        // Binds the single note_id placeholder.
        acquire.bindLong(1, noteId);
        dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            SharedSQLiteStatement query = dao.deleteByNoteIdStatement;
            // unlock the shared statement only if this call acquired the cached one
            query.release(acquire);
        }
    }
}
