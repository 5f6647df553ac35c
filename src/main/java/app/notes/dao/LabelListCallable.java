package app.notes.dao;

import android.database.Cursor;
import app.notes.entity.Label;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every matching Label into a list; an empty result gives an empty list, never null.
 */
public class LabelListCallable implements Callable {
    public final LabelDaoImpl dao;
    public final k.u.m_2 statement;

    @Override
    public void finalize() {
        statement.c();
    }

    public LabelListCallable(LabelDaoImpl labelDao, k.u.m_2 roomSQLiteQuery) {
        this.dao = labelDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public Object call()  {
        final Cursor _cursor = k.u.u.b.a(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfId = k.b.k.t.b(_cursor, "id");
            final int _cursorIndexOfName = k.b.k.t.b(_cursor, "name");
            final int _cursorIndexOfColor = k.b.k.t.b(_cursor, "color");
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
            // Only the cursor is closed after each call; the statement is left as it was.
            _cursor.close();
        }
    }
}
