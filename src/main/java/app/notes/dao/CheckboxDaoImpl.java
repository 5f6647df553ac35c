/*
 * Implements the checkbox data access over Room. The constructor prepares one adapter per write:
 * insert, delete by id, update, and delete by note id. The Callable classes read these public
 * fields to run each write inside their own transaction. insert and update give back either the
 * callable's result or Kotlin's suspension marker, with the result later delivered through the
 * Continuation.
 */
package app.notes.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notes.entity.Checkbox;
import kotlin.coroutines.Continuation;

public final class CheckboxDaoImpl implements CheckboxDao {
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<Checkbox> deletionAdapter;
    public final EntityInsertionAdapter<Checkbox> insertionAdapter;
    /**
     * Shared statement that deletes all checkboxes of one note id; each use must acquire it, bind
     * the id, and release it afterwards.
     */
    public final SharedSQLiteStatement deleteByNoteIdStatement;
    public final EntityDeletionOrUpdateAdapter<Checkbox> updateAdapter;

    public CheckboxDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Checkbox>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL for an id of 0 and keeps any other value, e.g. id 0 →
                // NULL, id 12 → 12. OR IGNORE skips a row that breaks a constraint instead of
                // throwing, and that insert then reports -1 as its row id.
                return "INSERT OR IGNORE INTO `checkbox` (`id`,`note_id`,`name`,`checked`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Checkbox value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.noteId);
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                // Stored as an integer: 1 for checked, 0 for unchecked.
                stmt.bindLong(4, value.checked ? 1 : 0);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Checkbox>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `checkbox` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Checkbox value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Checkbox>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw, and the calling transaction then
                // ends without setTransactionSuccessful, so the change is rolled back.
                return "UPDATE OR ABORT `checkbox` SET `id` = ?,`note_id` = ?,`name` = ?,`checked` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Checkbox value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.noteId);
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                stmt.bindLong(4, value.checked ? 1 : 0);
                // The fifth parameter is the WHERE key and repeats the id bound first, so the
                // matched row keeps the same id.
                stmt.bindLong(5, value.id);
            }
        };
        this.deleteByNoteIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes zero rows without error when the note has no checkboxes.
                return "DELETE FROM checkbox WHERE note_id = ?";
            }
        };
    }

    /**
     * insert and update hand their callable to CoroutinesRoom.execute with true; CheckboxInsertCallable returns
     * the new row id.
     */
    public Object insert(Checkbox checkbox, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new CheckboxInsertCallable(this, checkbox), continuation);
    }

    /**
     * Resolves to Unit; the count of updated rows from the adapter is not passed back.
     */
    public Object update(Checkbox checkbox, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new CheckboxUpdateCallable(this, checkbox), continuation);
    }
}
