/*
 * Pages notes together with their related checkbox, note_label and label rows. convertRows makes
 * two passes over each page's cursor. The first collects the page's note ids as keys in three
 * LongSparseArray maps holding empty lists, and the note DAO's loadCheckboxes, loadNoteLabels and
 * loadLabels then receive those maps. The second pass builds each Note and pairs it with the lists
 * stored under its id. The factory field is the only route to that DAO and its converters.
 */
package app.notes.dao;

import androidx.collection.LongSparseArray;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;
import app.model.NoteCheckboxesLabels;
import app.notes.entity.Checkbox;
import app.notes.entity.Label;
import app.notes.entity.Note;
import app.notes.entity.NoteLabel;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns each note row into a NoteCheckboxesLabels holding the note, its checkboxes, its note_label
 * rows and its labels.
 */
public class NoteWithRelationsDataSource extends LimitOffsetDataSource<NoteCheckboxesLabels> {

    /**
     * Lets convertRows reach the note DAO's relation loaders and its converters field.
     */
    public final NoteDataSourceFactory factory;

    public NoteWithRelationsDataSource(NoteDataSourceFactory factory, RoomDatabase database, SupportSQLiteQuery query, boolean inTransaction, String... tables) {
        // copyFrom makes a RoomSQLiteQuery from the generic query so LimitOffsetDataSource can add
        // its limit and offset. Each data source gets its own copy, and the factory's query is not
        // changed.
        super(database, RoomSQLiteQuery.copyFrom(query), inTransaction, tables);
        this.factory = factory;
    }


    @Override
    public List<NoteCheckboxesLabels> convertRows(Cursor cursor) {
        // getColumnIndex returns -1 for a column the query did not select, and each field below
        // then falls back to a default instead of failing, e.g. a query without notify_mode builds
        // notes whose notify mode is null.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
        final int _cursorIndexOfText = CursorUtil.getColumnIndex(cursor, "text");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndex(cursor, "color");
        final int _cursorIndexOfImportant = CursorUtil.getColumnIndex(cursor, "important");
        final int _cursorIndexOfNotify = CursorUtil.getColumnIndex(cursor, "notify");
        final int _cursorIndexOfNotifyAt = CursorUtil.getColumnIndex(cursor, "notify_at");
        final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndex(cursor, "last_update");
        final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndex(cursor, "title_font_size");
        final int _cursorIndexOfTextFontSize = CursorUtil.getColumnIndex(cursor, "text_font_size");
        final int _cursorIndexOfCheckboxFontSize = CursorUtil.getColumnIndex(cursor, "check_sizes");
        final int _cursorIndexOfNotifyMode = CursorUtil.getColumnIndex(cursor, "notify_mode");

        // Each map is keyed by note id; the capacity of 10 only presizes the arrays, which grow as
        // more ids arrive.
        final LongSparseArray<ArrayList<Checkbox>> _collectionCheckboxes = new LongSparseArray<>(10);

        final LongSparseArray<ArrayList<NoteLabel>> _collectionNoteLabels = new LongSparseArray<>(10);

        final LongSparseArray<ArrayList<Label>> _collectionLabels = new LongSparseArray<>(10);

        // first pass: create an empty relation list for every note id
        while (cursor.moveToNext()) {
            {

                // A note id that appears on several rows keeps the one list created on its first
                // row, e.g. ids 4, 4, 9 give two keys, 4 and 9.
                final long _tmpKey;
                _tmpKey = cursor.getLong(_cursorIndexOfId);
                ArrayList<Checkbox> _tmpCheckboxesCollection = _collectionCheckboxes.get(_tmpKey);
                if (_tmpCheckboxesCollection == null) {
                    _tmpCheckboxesCollection = new ArrayList<Checkbox>();
                    _collectionCheckboxes.put(_tmpKey, _tmpCheckboxesCollection);
                }
            }
            {

                final long _tmpKey_1;
                _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
                ArrayList<NoteLabel> _tmpNoteLabelsCollection = _collectionNoteLabels.get(_tmpKey_1);
                if (_tmpNoteLabelsCollection == null) {
                    _tmpNoteLabelsCollection = new ArrayList<NoteLabel>();
                    _collectionNoteLabels.put(_tmpKey_1, _tmpNoteLabelsCollection);
                }
            }
            {

                final long _tmpKey_2;
                _tmpKey_2 = cursor.getLong(_cursorIndexOfId);
                ArrayList<Label> _tmpLabelsCollection = _collectionLabels.get(_tmpKey_2);
                if (_tmpLabelsCollection == null) {
                    _tmpLabelsCollection = new ArrayList<Label>();
                    _collectionLabels.put(_tmpKey_2, _tmpLabelsCollection);
                }
            }
        }
        // Rewinds to before the first row; without this the second loop's moveToNext would start
        // at the end and the page would come back empty.
        cursor.moveToPosition(-1);
        // The loaders receive the maps holding this page's ids; whatever they put into each list
        // is what the second pass attaches to the matching note.
        factory.noteDao.loadCheckboxes(_collectionCheckboxes);
        factory.noteDao.loadNoteLabels(_collectionNoteLabels);
        factory.noteDao.loadLabels(_collectionLabels);
        // One NoteCheckboxesLabels per cursor row, including rows that repeat a note id.
        final List<NoteCheckboxesLabels> _result = new ArrayList<NoteCheckboxesLabels>(cursor.getCount());
        while(cursor.moveToNext()) {
            final NoteCheckboxesLabels _item;

            final Note _tmpNote;
            // A Note is built unless every one of the twelve columns is either absent from the
            // query or NULL on this row. A row of all NULLs yields a null note, while a single
            // non-NULL title is enough to build one.
            if (! ((_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) && (_cursorIndexOfText == -1 || cursor.isNull(_cursorIndexOfText)) && (_cursorIndexOfColor == -1 || cursor.isNull(_cursorIndexOfColor)) && (_cursorIndexOfImportant == -1 || cursor.isNull(_cursorIndexOfImportant)) && (_cursorIndexOfNotify == -1 || cursor.isNull(_cursorIndexOfNotify)) && (_cursorIndexOfNotifyAt == -1 || cursor.isNull(_cursorIndexOfNotifyAt)) && (_cursorIndexOfLastUpdate == -1 || cursor.isNull(_cursorIndexOfLastUpdate)) && (_cursorIndexOfTitleFontSize == -1 || cursor.isNull(_cursorIndexOfTitleFontSize)) && (_cursorIndexOfTextFontSize == -1 || cursor.isNull(_cursorIndexOfTextFontSize)) && (_cursorIndexOfCheckboxFontSize == -1 || cursor.isNull(_cursorIndexOfCheckboxFontSize)) && (_cursorIndexOfNotifyMode == -1 || cursor.isNull(_cursorIndexOfNotifyMode)))) {

                final long _tmpId;
                // Absent columns take defaults: 0 for the id, null for strings and observables,
                // false for important.
                if (_cursorIndexOfId == -1) {
                    _tmpId = 0;
                } else {
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                }

                final String _tmpTitle;
                if (_cursorIndexOfTitle == -1) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }

                final String _tmpText;
                if (_cursorIndexOfText == -1) {
                    _tmpText = null;
                } else {
                    _tmpText = cursor.getString(_cursorIndexOfText);
                }

                final ObservableField _tmpColor;
                if (_cursorIndexOfColor == -1) {
                    _tmpColor = null;
                } else {
                    final String _tmp;
                    _tmp = cursor.getString(_cursorIndexOfColor);
                    // A null converters field ends the conversion with a NullPointerException,
                    // since throw null throws one. Otherwise the raw string is wrapped as it is in
                    // an ObservableField.
                    if (this.factory.noteDao.converters == null) {
                        throw null;
                    }
                    _tmpColor = new ObservableField<>(_tmp);
                }

                final boolean _tmpImportant;
                if (_cursorIndexOfImportant == -1) {
                    _tmpImportant = false;
                } else {
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfImportant);
                    // Any non-zero integer reads as true, e.g. 1 or 2 give true and 0 gives false;
                    // a NULL cell reads as 0 and so as false.
                    _tmpImportant = _tmp_1 != 0;
                }

                final ObservableBoolean _tmpNotify;
                if (_cursorIndexOfNotify == -1) {
                    _tmpNotify = null;
                } else {
                    final boolean _tmp_2;
                    final int _tmp_3;
                    _tmp_3 = cursor.getInt(_cursorIndexOfNotify);
                    // Same non-zero rule as important, but the result is wrapped in an
                    // ObservableBoolean.
                    _tmp_2 = _tmp_3 != 0;
                    if (this.factory.noteDao.converters == null) {
                        throw null;
                    }
                    _tmpNotify = new ObservableBoolean(_tmp_2);
                }

                final ObservableLong _tmpNotifyAt;
                if (_cursorIndexOfNotifyAt == -1) {
                    _tmpNotifyAt = null;
                } else {
                    final long _tmp_4;
                    // Read as a raw long with no unit conversion; a NULL cell becomes 0.
                    _tmp_4 = cursor.getLong(_cursorIndexOfNotifyAt);
                    if (this.factory.noteDao.converters == null) {
                        throw null;
                    }
                    _tmpNotifyAt = new ObservableLong(_tmp_4);
                }

                final ObservableLong _tmpLastUpdate;
                if (_cursorIndexOfLastUpdate == -1) {
                    _tmpLastUpdate = null;
                } else {
                    final long _tmp_5;
                    _tmp_5 = cursor.getLong(_cursorIndexOfLastUpdate);
                    if (this.factory.noteDao.converters == null) {
                        throw null;
                    }
                    _tmpLastUpdate = new ObservableLong(_tmp_5);
                }

                final ObservableInt _tmpTitleFontSize;
                if (_cursorIndexOfTitleFontSize == -1) {
                    _tmpTitleFontSize = null;
                } else {
                    final int _tmp_6;
                    _tmp_6 = cursor.getInt(_cursorIndexOfTitleFontSize);
                    if (this.factory.noteDao.converters == null) {
                        throw null;
                    }
                    _tmpTitleFontSize = new ObservableInt(_tmp_6);
                }

                final ObservableInt _tmpTextFontSize;
                if (_cursorIndexOfTextFontSize == -1) {
                    _tmpTextFontSize = null;
                } else {
                    final int _tmp_7;
                    _tmp_7 = cursor.getInt(_cursorIndexOfTextFontSize);
                    if (this.factory.noteDao.converters == null) {
                        throw null;
                    }
                    _tmpTextFontSize = new ObservableInt(_tmp_7);
                }

                final ObservableInt _tmpCheckboxFontSize;
                if (_cursorIndexOfCheckboxFontSize == -1) {
                    _tmpCheckboxFontSize = null;
                } else {
                    final int _tmp_8;
                    // The check_sizes column supplies the checkbox font size, wrapped unchanged
                    // like the other sizes.
                    _tmp_8 = cursor.getInt(_cursorIndexOfCheckboxFontSize);
                    if (this.factory.noteDao.converters == null) {
                        throw null;
                    }
                    _tmpCheckboxFontSize = new ObservableInt(_tmp_8);
                }

                final ObservableInt _tmpNotifyMode_1;
                if (_cursorIndexOfNotifyMode == -1) {
                    _tmpNotifyMode_1 = null;
                } else {
                    final int _tmp_9;
                    _tmp_9 = cursor.getInt(_cursorIndexOfNotifyMode);
                    if (this.factory.noteDao.converters == null) {
                        throw null;
                    }
                    _tmpNotifyMode_1 = new ObservableInt(_tmp_9);
                }
                // Arguments follow the Note constructor's order. Swapping two of the same type,
                // such as the font sizes, would still compile but fill the wrong fields.
                _tmpNote = new Note(_tmpId, _tmpTitle, _tmpText, _tmpColor, _tmpImportant, _tmpNotify, _tmpNotifyAt, _tmpLastUpdate, _tmpTitleFontSize, _tmpTextFontSize, _tmpCheckboxFontSize, _tmpNotifyMode_1);
            } else {
                _tmpNote = null;
            }

            ArrayList<Checkbox> _tmpCheckboxesCollection_1;
            final long _tmpKey_3;
            // The relation lookup reads the id column even when the note itself is null, so a row
            // with a NULL id looks up key 0.
            _tmpKey_3 = cursor.getLong(_cursorIndexOfId);
            _tmpCheckboxesCollection_1 = _collectionCheckboxes.get(_tmpKey_3);
            // A missing key falls back to a new empty list that is not stored in the map, so an
            // item never holds a null collection.
            if (_tmpCheckboxesCollection_1 == null) {
                _tmpCheckboxesCollection_1 = new ArrayList<Checkbox>();
            }

            ArrayList<NoteLabel> _tmpNoteLabelsCollection_1;
            final long _tmpKey_4;
            _tmpKey_4 = cursor.getLong(_cursorIndexOfId);
            _tmpNoteLabelsCollection_1 = _collectionNoteLabels.get(_tmpKey_4);
            if (_tmpNoteLabelsCollection_1 == null) {
                _tmpNoteLabelsCollection_1 = new ArrayList<NoteLabel>();
            }

            ArrayList<Label> _tmpLabelsCollection_1;
            final long _tmpKey_5;
            _tmpKey_5 = cursor.getLong(_cursorIndexOfId);
            _tmpLabelsCollection_1 = _collectionLabels.get(_tmpKey_5);
            if (_tmpLabelsCollection_1 == null) {
                _tmpLabelsCollection_1 = new ArrayList<Label>();
            }
            // Rows that share a note id receive the same list objects, so a change to one item's
            // lists also shows in the other.
            _item = new NoteCheckboxesLabels(_tmpNote,_tmpCheckboxesCollection_1,_tmpNoteLabelsCollection_1,_tmpLabelsCollection_1);
            _result.add(_item);
        }
        // One element per cursor row, in cursor order; the cursor is left after its last row.
        return _result;

    }
}
