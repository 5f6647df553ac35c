/*
 * Pages the label table for the paging library. LimitOffsetDataSource runs the query with a limit
 * and offset and hands each page's cursor to convertRows, which maps every row to a Label in
 * cursor order.
 */
package app.notes.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import app.notes.entity.Label;
import java.util.ArrayList;
import java.util.List;

public class LabelDataSource extends LimitOffsetDataSource<Label> {

    public LabelDataSource(LabelDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
    }

    @Override
    public List<Label> convertRows(Cursor cursor) {
        // getColumnIndexOrThrow fails fast when a column is missing instead of returning -1. An
        // empty page yields an empty list, and a NULL name or color arrives as a null string.
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
        final List<Label> _result = new ArrayList<Label>(cursor.getCount());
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
