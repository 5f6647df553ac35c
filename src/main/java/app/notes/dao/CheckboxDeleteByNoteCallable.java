package app.notes.dao;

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
        SupportSQLiteStatement statement = this.dao.deleteByNoteIdStatement.acquire();
        // Binds the single note_id placeholder.
        statement.bindLong(1, noteId);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // unlock the shared statement only if this call acquired the cached one
            dao.deleteByNoteIdStatement.release(statement);
        }
    }
}
