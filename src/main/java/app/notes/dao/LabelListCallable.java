/*
 * Runs a caller-supplied label query and reads every row into a list of Labels in cursor order.
 * The cursor is closed however the read ends.
 */
package app.notes.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import app.notes.entity.Label;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LabelListCallable implements Callable<List<Label>> {
    public final LabelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    /**
     * call never releases the statement; it goes back to Room's pool only when the garbage
     * collector finalizes this object, so call can run again on the same query.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    public LabelListCallable(LabelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Label> call()  {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            // Presized to the row count; a query with no rows returns an empty list, never null.
            final List<Label> _result = new ArrayList<Label>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Label _item;

                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);

                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);

                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _item = new Label(_tmpId, _tmpName, _tmpColor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
