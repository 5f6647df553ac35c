package app.notes.dao;

import android.database.Cursor;
import app.notes.entity.Label;
import java.util.concurrent.Callable;

/**
 * Returns the first matching Label, or null when the query yields no rows; any later rows are
 * ignored.
 */
public class LabelFindFirstCallable implements Callable {
    public final LabelDaoImpl dao;
    public final k.u.m_2 statement;

    public LabelFindFirstCallable(LabelDaoImpl labelDao, k.u.m_2 roomSQLiteQuery) {
        this.dao = labelDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public Object call()  {
        final Cursor _cursor = k.u.u.b.a(dao.database, statement, false, null);
        Label _result;
        try {
            final int _cursorIndexOfId = k.b.k.t.b(_cursor, "id");
            final int _cursorIndexOfName = k.b.k.t.b(_cursor, "name");
            final int _cursorIndexOfColor = k.b.k.t.b(_cursor, "color");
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
            statement.c();
        }
    }

}
