package app.notes.dao;

import android.database.Cursor;
import app.notes.entity.Label;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps each page of rows from the label table into Label objects.
 */
public class LabelDataSource extends k.u.t.a<Label> {

    public LabelDataSource(LabelDataSourceFactory factory, k.u.k_2 database, k.u.m_2 query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
    }

    @Override
    public List<Label> a(Cursor cursor) {
        int _cursorIndexOfId = k.b.k.t.b(cursor, "id");
        int _cursorIndexOfName = k.b.k.t.b(cursor, "name");
        int _cursorIndexOfColor = k.b.k.t.b(cursor, "color");
        // Presized to getCount() so the list does not regrow while filling.
        final List<Label> _result = new ArrayList<Label>(cursor.getCount());
        // Iterates from the cursor's current position, so the caller must leave it before the
        // first row.
        while (cursor.moveToNext()) {
            final Label _item;
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName);
            final String _tmpColor;
            _tmpColor = cursor.getString(_cursorIndexOfColor);
            _item = new Label(_tmpId, _tmpName, _tmpColor);
            _result.add(_item);
        }
        return _result;
    }
}
