/*
 * Runs a caller-supplied label query and returns only its first row as a Label, or null when the
 * query yields no rows.
 */
package app.notes.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import app.notes.entity.Label;
import java.util.concurrent.Callable;

public class LabelFindFirstCallable implements Callable<Label> {
    public final LabelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LabelFindFirstCallable(LabelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Label call()  {
        // false opens the cursor without copying it into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        Label _result;
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            // Rows after the first are ignored, e.g. a query matching three labels returns the one
            // the cursor lists first.
            if (_cursor.moveToFirst()) {

                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);

                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);

                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _result = new Label(_tmpId, _tmpName, _tmpColor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Once call returns or throws, the statement has been handed back to Room's pool.
            statement.release();
        }
    }

}
