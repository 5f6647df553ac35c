/*
 * Builds a fresh LabelDataSource over the shared label query each time paging asks. Naming the
 * label table lets Room invalidate the current source when that table changes, and false means
 * page loads are not wrapped in a transaction.
 */
package app.notes.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.notes.entity.Label;

public class LabelDataSourceFactory extends DataSource.Factory<Integer, Label> {
    public final LabelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LabelDataSourceFactory(LabelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public DataSource<Integer, Label> create() {
        return new LabelDataSource(this, dao.database, statement, false, "label");
    }
}
