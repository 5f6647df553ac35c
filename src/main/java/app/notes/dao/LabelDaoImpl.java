/*
 * Implements the label data access over Room. The constructor prepares insert, delete-by-id and
 * update adapters. Each of the three write methods wraps a per-call Callable that runs its adapter
 * in a transaction, and getAllLabels returns a paging factory over a fixed query. The Callables
 * and the factory reach the database and the adapters through this object's public fields.
 */
package app.notes.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.paging.DataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notes.entity.Label;
import kotlin.coroutines.Continuation;

public final class LabelDaoImpl implements LabelDao {
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<Label> deletionAdapter;
    public final EntityInsertionAdapter<Label> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Label> updateAdapter;


    public LabelDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Label>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif and any other id is kept. OR IGNORE turns
                // a conflicting row into a no-op, reported as row id -1.
                return "INSERT OR IGNORE INTO `label` (`id`,`name`,`color`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Label value) {
                stmt.bindLong(1, value.id);
                // A null name or color is bound as SQL NULL rather than passed to bindString.
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.color == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.color);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Label>(__db) {

            @Override
            public String createQuery() {
                return "DELETE FROM `label` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Label value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Label>(__db) {

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `label` SET `id` = ?,`name` = ?,`color` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Label value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.color == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.color);
                }
                // The id is bound again as the WHERE key, matching the value set in the first
                // parameter, so an update never moves a row to a different id.
                stmt.bindLong(4, value.id);
            }
        };
    }

    /**
     * insert, delete and update each run their callable through CoroutinesRoom.execute with true.
     */
    public Object insert(Label label, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new LabelInsertCallable(this, label), continuation);
    }

    public Object delete(Label label, Continuation continuation) {
        // Resolves to Unit; deleting a label whose id has no row changes nothing and does not
        // fail.
        return CoroutinesRoom.execute(database, true, new LabelDeleteCallable(this, label), continuation);
    }

    public Object update(Label label, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new LabelUpdateCallable(this, label), continuation);
    }

    // All labels, newest first, paged through LabelDataSource.
    public DataSource.Factory<Integer, Label> getAllLabels() {
        // The query takes no arguments. The single RoomSQLiteQuery is held by the factory and
        // shared by every data source it creates.
        return new LabelDataSourceFactory(this, RoomSQLiteQuery.acquire("SELECT * FROM label ORDER BY id DESC", 0));
    }
}
