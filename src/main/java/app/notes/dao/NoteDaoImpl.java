/*
 * Maps notes to and from the note table and assembles one note together with its checkboxes,
 * note-label rows and labels. The constructor builds three statement adapters that bind a Note's
 * fields by position. insertNote, updateNote and deleteNote pass them to the insert, update and
 * delete callables, which reach them through the public fields. getNote runs inside a transaction:
 * it scans the matching rows to collect note ids, has loadCheckboxes, loadNoteLabels and
 * loadLabels fill one list per id, then builds the result from the first row. The three load
 * methods rely on their caller to seed the map with an empty list for each note id.
 */
package app.notes.dao;

import androidx.collection.LongSparseArray;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.ads.FieldValueReader;
import app.model.NoteCheckboxesLabels;
import app.notes.entity.Checkbox;
import app.notes.entity.Label;
import app.notes.entity.Note;
import app.notes.entity.NoteLabel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Reads and writes the note table. Each write runs in its own callable, with the statement placed
 * between database.beginTransaction() and database.endTransaction().
 */
public final class NoteDaoImpl implements NoteDao {
	/**
	 * Shared by every query here and by the callables, which begin and end transactions on it
	 * directly.
	 */
	public final RoomDatabase database;
	/**
	 * Supplies the long values bound for the observable notify-at, last-update, font-size and
	 * notify-mode fields in both the insert and update adapters.
	 */
	public final FieldValueReader converters = new FieldValueReader();
	/**
	 * Read by NoteInsertCallable; binds the twelve note columns in the order of its INSERT column
	 * list.
	 */
	public final EntityInsertionAdapter<Note> insertAdapter;
	/**
	 * Read by NoteDeleteCallable through handle, which binds the note's id only.
	 */
	public final EntityDeletionOrUpdateAdapter<Note> deleteAdapter;
	/**
	 * Read by NoteUpdateCallable; binds the twelve columns, then the id again for the WHERE
	 * clause.
	 */
	public final EntityDeletionOrUpdateAdapter<Note> updateAdapter;
	
	public NoteDaoImpl(RoomDatabase database) {
		this.database = database;
		this.insertAdapter = new EntityInsertionAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Object item) {
				final Note entity = (Note) item;
				// The id at position 1 goes through nullif(?, 0) in the query, so a note whose id
				// is 0 reaches the table as NULL rather than 0.
				statement.bindLong(1, entity.id);
				// Title and text are nullable; a null binds SQL NULL, because bindString cannot
				// take null.
				if (entity.title == null) {
					statement.bindNull(2);
				}
				else {
					statement.bindString(2, entity.title);
				}
				if (entity.text == null) {
					statement.bindNull(3);
				}
				else {
					statement.bindString(3, entity.text);
				}
				// entity.color itself is dereferenced, so it must be non-null; only the string it
				// holds may be null, and that binds NULL.
				final String colorTmp = entity.color.get();
				if (colorTmp == null) {
					statement.bindNull(4);
				}
				else {
					statement.bindString(4, colorTmp);
				}
				// Booleans are stored as integers: true binds 1 and false binds 0, and getNote
				// reads any nonzero value back as true.
				final int important = entity.important ? 1 : 0;
				statement.bindLong(5, important);
				final int notify = entity.notify.get() ? 1 : 0;
				statement.bindLong(6, notify);
				final long notifyAt = converters.getLongField(entity.notifyAt);
				statement.bindLong(7, notifyAt);
				final long lastUpdate = converters.getLongField(entity.lastUpdate);
				statement.bindLong(8, lastUpdate);
				final long titleFontSize = converters.getIntField(entity.titleFontSize);
				statement.bindLong(9, titleFontSize);
				final long textFontSize = converters.getIntField(entity.textFontSize);
				statement.bindLong(10, textFontSize);
				// The checkbox font size is written to the `check_sizes` column at position 11,
				// whose name differs from the field's.
				final long checkboxFontSize = converters.getIntField(entity.checkboxFontSize);
				statement.bindLong(11, checkboxFontSize);
				final long notifyMode = converters.getIntField(entity.notifyMode);
				statement.bindLong(12, notifyMode);
			}
			
			@Override
			public String createQuery() {
				// With OR IGNORE, a row that breaks a constraint is skipped without an exception,
				// so the insert callable still reaches setTransactionSuccessful.
				return "INSERT OR IGNORE INTO `note` (`id`,`title`,`text`,`color`,`important`,`notify`,"
					+ "`notify_at`,`last_update`,`title_font_size`,`text_font_size`,`check_sizes`,`notify_mode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
			}
		};
		this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Object item) {
				// Only the id is bound, so every other field of the passed note is ignored; a Note
				// carrying just the right id is enough to delete the row.
				statement.bindLong(1, ((Note) item).id);
			}
			
			@Override
			public String createQuery() {
				return "DELETE FROM `note` WHERE `id` = ?";
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Object item) {
				final Note entity = (Note) item;
				// Positions 1 to 12 mirror the insert binding exactly, so a column added to one
				// adapter must be added to the other at the same position.
				statement.bindLong(1, entity.id);
				if (entity.title == null) {
					statement.bindNull(2);
				}
				else {
					statement.bindString(2, entity.title);
				}
				if (entity.text == null) {
					statement.bindNull(3);
				}
				else {
					statement.bindString(3, entity.text);
				}
				final String colorTmp = entity.color.get();
				if (colorTmp == null) {
					statement.bindNull(4);
				}
				else {
					statement.bindString(4, colorTmp);
				}
				final int important = entity.important ? 1 : 0;
				statement.bindLong(5, important);
				final int notify = entity.notify.get() ? 1 : 0;
				statement.bindLong(6, notify);
				final long notifyAt = converters.getLongField(entity.notifyAt);
				statement.bindLong(7, notifyAt);
				final long lastUpdate = converters.getLongField(entity.lastUpdate);
				statement.bindLong(8, lastUpdate);
				final long titleFontSize = converters.getIntField(entity.titleFontSize);
				statement.bindLong(9, titleFontSize);
				final long textFontSize = converters.getIntField(entity.textFontSize);
				statement.bindLong(10, textFontSize);
				final long checkboxFontSize = converters.getIntField(entity.checkboxFontSize);
				statement.bindLong(11, checkboxFontSize);
				final long notifyMode = converters.getIntField(entity.notifyMode);
				statement.bindLong(12, notifyMode);
				// SET `id` and WHERE `id` receive the same value, so this adapter never changes a
				// note's id, and a note whose id matches no row updates nothing.
				statement.bindLong(13, entity.id);
			}
			
			@Override
			public String createQuery() {
				// OR ABORT makes a constraint violation throw, which skips
				// setTransactionSuccessful in the update callable, so endTransaction rolls the
				// write back.
				return "UPDATE OR ABORT `note` SET `id` = ?,`title` = ?,`text` = ?,`color` = ?,`important` = ?,`notify` = ?,"
					+ "`notify_at` = ?,`last_update` = ?,`title_font_size` = ?,`text_font_size` = ?,`check_sizes` = ?,`notify_mode` = ? WHERE `id` = ?";
			}
		};
	}
	
	@Override
	public Object deleteNote(Note note, Continuation continuation) {
		// Passing true runs the callable on Room's transaction executor; the callable itself opens
		// and closes the transaction.
		return CoroutinesRoom.execute(database, true, new NoteDeleteCallable(this, note), continuation);
	}
	
	@Override
	public Object getNote(long noteId, Continuation<? super NoteCheckboxesLabels> continuation) {
		// The query is acquired and bound here, outside the callable, and released in the
		// callable's finally block, so each getNote call gets its own query object.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM note WHERE id = ?", 1);
		statement.bindLong(1, noteId);
		return CoroutinesRoom.execute(database, true, new Callable() {
			@Override
			public NoteCheckboxesLabels call() throws Exception {
				// The note row and its three relation queries run in one transaction, so all four
				// reads see the same database state.
				database.beginTransaction();
				try {
					final Cursor cursor = DBUtil.query(database, statement, true, null);
					try {
						// getColumnIndexOrThrow makes a missing note column fail at once, unlike
						// the relation loaders below, which tolerate missing columns.
						final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
						final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
						final int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
						final int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
						final int importantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "important");
						final int notifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notify");
						final int notifyAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notify_at");
						final int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update");
						final int titleFontSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_font_size");
						final int textFontSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text_font_size");
						final int checkboxFontSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_sizes");
						final int notifyModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notify_mode");
						// Each map gets one empty list per note id found in the result; the load
						// methods fill those same list objects in place.
						final LongSparseArray<ArrayList<Checkbox>> checkboxesByNoteId = new LongSparseArray<>(10);
						final LongSparseArray<ArrayList<NoteLabel>> noteLabelsByNoteId = new LongSparseArray<>(10);
						final LongSparseArray<ArrayList<Label>> labelsByNoteId = new LongSparseArray<>(10);
						// This first pass only registers keys and reads no note data, so a
						// repeated id reuses the list already stored for it.
						while (cursor.moveToNext()) {
							final long checkboxesKey = cursor.getLong(idIndex);
							ArrayList<Checkbox> checkboxes = checkboxesByNoteId.get(checkboxesKey);
							if (checkboxes == null) {
								checkboxes = new ArrayList<>();
								checkboxesByNoteId.put(checkboxesKey, checkboxes);
							}
							
							final long noteLabelsKey = cursor.getLong(idIndex);
							ArrayList<NoteLabel> noteLabels = noteLabelsByNoteId.get(noteLabelsKey);
							if (noteLabels == null) {
								noteLabels = new ArrayList<>();
								noteLabelsByNoteId.put(noteLabelsKey, noteLabels);
							}
							
							final long labelsKey = cursor.getLong(idIndex);
							ArrayList<Label> labels = labelsByNoteId.get(labelsKey);
							if (labels == null) {
								labels = new ArrayList<>();
								labelsByNoteId.put(labelsKey, labels);
							}
						}
						// Rewinds the cursor so the rows can be read again after the relation
						// queries have run.
						cursor.moveToPosition(-1);
						
						// The maps must be fully seeded before these calls, because each loader
						// drops relation rows whose note id has no key. For example, with keys
						// {5}, a checkbox whose note_id is 5 is appended to the list at 5 and one
						// whose note_id is 7 is skipped.
						loadCheckboxes(checkboxesByNoteId);
						loadNoteLabels(noteLabelsByNoteId);
						loadLabels(labelsByNoteId);
						
						final NoteCheckboxesLabels result;
						// Only the first row becomes the result; an empty cursor, meaning no note
						// has that id, makes the method return null.
						if (cursor.moveToFirst()) {
							final Note _entity;
							// The entity is null only when every mapped column is NULL; any
							// non-null column produces a Note.
							final boolean _tmpIsNull = cursor.isNull(idIndex) && cursor.isNull(titleIndex)
								&& cursor.isNull(textIndex) && cursor.isNull(colorIndex) && cursor.isNull(importantIndex)
								&& cursor.isNull(notifyIndex) && cursor.isNull(notifyAtIndex)
								&& cursor.isNull(lastUpdateIndex) && cursor.isNull(titleFontSizeIndex)
								&& cursor.isNull(textFontSizeIndex) && cursor.isNull(checkboxFontSizeIndex)
								&& cursor.isNull(notifyModeIndex);
							if (!_tmpIsNull) {
								final long _tmpId = cursor.getLong(idIndex);
								final String _tmpTitle = cursor.getString(titleIndex);
								final String _tmpText = cursor.getString(textIndex);
								final String _tmpColor = cursor.getString(colorIndex);
								// Each plain column value is wrapped in a new observable holder,
								// matching the types the Note constructor takes.
								final ObservableField<String> _tmpColor_1 = new ObservableField<>(_tmpColor);
								final int _tmp = cursor.getInt(importantIndex);
								final boolean _tmpImportant = _tmp != 0;
								final int _tmp_1 = cursor.getInt(notifyIndex);
								final ObservableBoolean _tmpNotify = new ObservableBoolean(_tmp_1 != 0);
								final long _tmpNotifyAt_1 = cursor.getLong(notifyAtIndex);
								final ObservableLong _tmpNotifyAt = new ObservableLong(_tmpNotifyAt_1);
								final long _tmpLastUpdate_1 = cursor.getLong(lastUpdateIndex);
								final ObservableLong _tmpLastUpdate = new ObservableLong(_tmpLastUpdate_1);
								final int _tmpTitleFontSize_1 = cursor.getInt(titleFontSizeIndex);
								final ObservableInt _tmpTitleFontSize = new ObservableInt(_tmpTitleFontSize_1);
								final int _tmpTextFontSize_1 = cursor.getInt(textFontSizeIndex);
								final ObservableInt _tmpTextFontSize = new ObservableInt(_tmpTextFontSize_1);
								final int _tmpCheckboxFontSize_1 = cursor.getInt(checkboxFontSizeIndex);
								final ObservableInt _tmpCheckboxFontSize = new ObservableInt(_tmpCheckboxFontSize_1);
								final int _tmpNotifyMode_1 = cursor.getInt(notifyModeIndex);
								final ObservableInt _tmpNotifyMode = new ObservableInt(_tmpNotifyMode_1);
								_entity = new Note(_tmpId, _tmpTitle, _tmpText, _tmpColor_1, _tmpImportant,
									_tmpNotify, _tmpNotifyAt, _tmpLastUpdate, _tmpTitleFontSize, _tmpTextFontSize,
									_tmpCheckboxFontSize, _tmpNotifyMode);
							}
							else {
								_entity = null;
							}
							
							// The lists are looked up again by this row's id, and a missing key
							// falls back to a new empty list, so the result never holds a null
							// list.
							ArrayList<Checkbox> resultCheckboxes = checkboxesByNoteId.get(cursor.getLong(idIndex));
							if (resultCheckboxes == null) {
								resultCheckboxes = new ArrayList<>();
							}
							ArrayList<NoteLabel> resultNoteLabels = noteLabelsByNoteId.get(cursor.getLong(idIndex));
							if (resultNoteLabels == null) {
								resultNoteLabels = new ArrayList<>();
							}
							ArrayList<Label> resultLabels = labelsByNoteId.get(cursor.getLong(idIndex));
							if (resultLabels == null) {
								resultLabels = new ArrayList<>();
							}
							
							result = new NoteCheckboxesLabels(_entity, resultCheckboxes,
								resultNoteLabels, resultLabels);
						}
						else {
							result = null;
						}
						// setTransactionSuccessful() is reached only when the read completed without an exception. endTransaction() in
						// the outer finally runs on every path.
						database.setTransactionSuccessful();
						return result;
					}
					finally {
						cursor.close();
						// Releasing returns the acquired query to Room, so it must not be used
						// after this point; this happens before endTransaction in the outer
						// finally.
						statement.release();
					}
				}
				finally {
					database.endTransaction();
				}
			}
		}, continuation);
	}
	
	@Override
	public Object insertNote(Note note, Continuation continuation) {
		// The callable returns the row id from insertAndReturnId, and that id becomes the
		// coroutine's result.
		return CoroutinesRoom.execute(database, true, new NoteInsertCallable(this, note), continuation);
	}
	
	@Override
	public Object updateNote(Note note, Continuation continuation) {
		return CoroutinesRoom.execute(database, true, new NoteUpdateCallable(this, note), continuation);
	}
	
	/**
	 * Appends to each list in the map the checkbox rows whose note_id equals that list's key; an
	 * empty map issues no query.
	 */
	public final void loadCheckboxes(LongSparseArray<ArrayList<Checkbox>> map) {
		if (map.isEmpty()) {
			return;
		}
		// A map larger than the bind-parameter limit is split into batches of that size, and each
		// batch is loaded recursively. The batches hold the original lists, so results land in the
		// caller's map. With a limit of 999, 2000 keys give batches of 999, 999 and 2.
		if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
			LongSparseArray<ArrayList<Checkbox>> _tmpInnerMap2 = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
			int _tmpIndex = 0;
			int _tmpLimit = map.size();
			// _tmpIndex walks the whole map, while _tmpKeyIndex counts the keys in the current
			// batch and resets to 0 after each flush.
			int _tmpKeyIndex = 0;
			while (true) {
				if (_tmpIndex < _tmpLimit) {
					_tmpInnerMap2.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
					_tmpIndex++;
					_tmpKeyIndex++;
					if (_tmpKeyIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
						loadCheckboxes(_tmpInnerMap2);
						_tmpInnerMap2 = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
						_tmpKeyIndex = 0;
						continue;
					}
				}
				else {
					// The last partial batch is loaded only when it holds keys, so a map whose
					// size is an exact multiple of the limit makes no extra call.
					if (_tmpKeyIndex > 0) {
						loadCheckboxes(_tmpInnerMap2);
					}
					break;
				}
			}
		}
		else {
			final StringBuilder _stringBuilder = new StringBuilder();
			_stringBuilder.append("SELECT `id`,`note_id`,`name`,`checked` FROM `checkbox` WHERE `note_id` IN (");
			final int _inputSize2 = map.size();
			// Adds one placeholder per key, so three keys give `IN (?,?,?)`; the loop below binds
			// the keys from index 1 in the map's key order.
			StringUtil.appendPlaceholders(_stringBuilder, _inputSize2);
			_stringBuilder.append(")");
			final String _sql2 = _stringBuilder.toString();
			final int _argCount2 = 0 + _inputSize2;
			final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql2, _argCount2);
			int _argIndex2 = 1;
			for (int i = 0; i < map.size(); i++) {
				final long _item2 = map.keyAt(i);
				_stmt.bindLong(_argIndex2, _item2);
				_argIndex2++;
			}
			final Cursor _cursor2 = DBUtil.query(database, _stmt, false, null);
			try {
				// If the result has no note_id column, every list stays empty; the finally block
				// still closes the cursor on that early return.
				final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor2, "note_id");
				// Query failed to contain relation field "note_id"
				if (_itemKeyIndex == -1) {
					return;
				}
				final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor2, "id");
				final int _cursorIndexOfNoteId = CursorUtil.getColumnIndex(_cursor2, "note_id");
				final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor2, "name");
				final int _cursorIndexOfChecked = CursorUtil.getColumnIndex(_cursor2, "checked");
				while (_cursor2.moveToNext()) {
					final ArrayList<Checkbox> _tmpRelation = map.get(_cursor2.getLong(_itemKeyIndex));
					// may be null if the key doesn't exist in the map
					if (_tmpRelation != null) {
						final Checkbox _item3;
						// Columns absent from the cursor give -1 from getColumnIndex and fall back
						// to 0, null or false instead of throwing.
						final long _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor2.getLong(_cursorIndexOfId);
						final long _tmpNoteId = _cursorIndexOfNoteId == -1 ? 0 : _cursor2.getLong(_cursorIndexOfNoteId);
						final String _tmpName = _cursorIndexOfName == -1 ? null : _cursor2.getString(_cursorIndexOfName);
						final int _tmp2 = _cursorIndexOfChecked == -1 ? 0 : _cursor2.getInt(_cursorIndexOfChecked);
						final boolean _tmpChecked = _tmp2 != 0;
						_item3 = new Checkbox(_tmpId, _tmpNoteId, _tmpName, _tmpChecked);
						_tmpRelation.add(_item3);
					}
				}
			}
			finally {
				_cursor2.close();
			}
		}
	}
	
	/**
	 * Fills each note id's list with the labels linked to it through the note_label join table; a
	 * label linked twice to the same note is added twice.
	 */
	public final void loadLabels(LongSparseArray<ArrayList<Label>> map) {
		if (map.isEmpty()) {
			return;
		}
		// Splits maps above the bind-parameter limit into batches and loads each recursively,
		// exactly as loadCheckboxes does.
		if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
			LongSparseArray<ArrayList<Label>> _tmpInnerMap4 = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
			int _tmpIndex = 0;
			int _tmpLimit = map.size();
			int _tmpKeyIndex = 0;
			while (true) {
				if (_tmpIndex < _tmpLimit) {
					_tmpInnerMap4.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
					_tmpIndex++;
					_tmpKeyIndex++;
					if (_tmpKeyIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
						loadLabels(_tmpInnerMap4);
						_tmpInnerMap4 = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
						_tmpKeyIndex = 0;
						continue;
					}
				}
				else {
					if (_tmpKeyIndex > 0) {
						loadLabels(_tmpInnerMap4);
					}
					break;
				}
			}
		}
		else {
			final StringBuilder _stringBuilder = new StringBuilder();
			// The junction's note_id is selected last and without an alias; its value decides
			// which list each label joins.
			_stringBuilder.append("SELECT `label`.`id` AS `id`,`label`.`name` AS `name`,`label`.`color` AS `color`,_junction.`note_id` FROM `note_label` AS _junction INNER JOIN `label` ON (_junction.`label_id` = `label`.`id`) WHERE _junction.`note_id` IN (");
			final int _inputSize4 = map.size();
			StringUtil.appendPlaceholders(_stringBuilder, _inputSize4);
			_stringBuilder.append(")");
			final String _sql4 = _stringBuilder.toString();
			final int _argCount4 = 0 + _inputSize4;
			final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql4, _argCount4);
			int _argIndex4 = 1;
			for (int i = 0; i < map.size(); i++) {
				final long _item4 = map.keyAt(i);
				_stmt.bindLong(_argIndex4, _item4);
				_argIndex4++;
			}
			final Cursor _cursor4 = DBUtil.query(database, _stmt, false, null);
			try {
				// _junction.note_id
				final int _itemKeyIndex = 3;
				final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor4, "id");
				final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor4, "name");
				final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor4, "color");
				// The key is read from fixed position 3, the fourth selected column, not by name.
				// Label fields missing from the cursor default to 0 or null.
				while (_cursor4.moveToNext()) {
					final ArrayList<Label> _tmpRelation = map.get(_cursor4.getLong(_itemKeyIndex));
					// may be null if the key doesn't exist in the map
					if (_tmpRelation != null) {
						final Label _item5;
						final long _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor4.getLong(_cursorIndexOfId);
						final String _tmpName = _cursorIndexOfName == -1 ? null : _cursor4.getString(_cursorIndexOfName);
						final String _tmpColor = _cursorIndexOfColor == -1 ? null : _cursor4.getString(_cursorIndexOfColor);
						_item5 = new Label(_tmpId, _tmpName, _tmpColor);
						_tmpRelation.add(_item5);
					}
				}
			}
			finally {
				_cursor4.close();
			}
		}
	}
	
	/**
	 * Fills each note id's list with its raw note_label rows, and splits maps above the
	 * bind-parameter limit into batches as loadCheckboxes does.
	 */
	public final void loadNoteLabels(LongSparseArray<ArrayList<NoteLabel>> map) {
		if (map.isEmpty()) {
			return;
		}
		if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
			LongSparseArray<ArrayList<NoteLabel>> _tmpInnerMap3 = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
			int _tmpIndex = 0;
			int _tmpLimit = map.size();
			int _tmpKeyIndex = 0;
			while (true) {
				if (_tmpIndex < _tmpLimit) {
					_tmpInnerMap3.put(map.keyAt(_tmpIndex), map.valueAt(_tmpIndex));
					_tmpIndex++;
					_tmpKeyIndex++;
					if (_tmpKeyIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
						loadNoteLabels(_tmpInnerMap3);
						_tmpInnerMap3 = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
						_tmpKeyIndex = 0;
						continue;
					}
				}
				else {
					if (_tmpKeyIndex > 0) {
						loadNoteLabels(_tmpInnerMap3);
					}
					break;
				}
			}
		}
		else {
			final StringBuilder _stringBuilder = new StringBuilder();
			_stringBuilder.append("SELECT `id`,`note_id`,`label_id` FROM `note_label` WHERE `note_id` IN (");
			final int _inputSize3 = map.size();
			StringUtil.appendPlaceholders(_stringBuilder, _inputSize3);
			_stringBuilder.append(")");
			final String _sql3 = _stringBuilder.toString();
			final int _argCount3 = 0 + _inputSize3;
			final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql3, _argCount3);
			int _argIndex3 = 1;
			for (int i = 0; i < map.size(); i++) {
				final long _item3 = map.keyAt(i);
				_stmt.bindLong(_argIndex3, _item3);
				_argIndex3++;
			}
			final Cursor _cursor3 = DBUtil.query(database, _stmt, false, null);
			try {
				// Without a note_id column the method returns early and leaves every list empty.
				final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor3, "note_id");
				// Query failed to contain relation field "note_id"
				if (_itemKeyIndex == -1) {
					return;
				}
				final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor3, "id");
				final int _cursorIndexOfNoteId = CursorUtil.getColumnIndex(_cursor3, "note_id");
				final int _cursorIndexOfLabelId = CursorUtil.getColumnIndex(_cursor3, "label_id");
				while (_cursor3.moveToNext()) {
					final ArrayList<NoteLabel> _tmpRelation = map.get(_cursor3.getLong(_itemKeyIndex));
					// may be null if the key doesn't exist in the map
					if (_tmpRelation != null) {
						final NoteLabel _item4;
						final long _tmpNoteId = _cursorIndexOfNoteId == -1 ? 0 : _cursor3.getLong(_cursorIndexOfNoteId);
						final long _tmpLabelId = _cursorIndexOfLabelId == -1 ? 0 : _cursor3.getLong(_cursorIndexOfLabelId);
						// The constructor takes only the note and label ids; the row id is
						// assigned afterwards, and only when the cursor has an id column.
						_item4 = new NoteLabel(_tmpNoteId, _tmpLabelId);
						if (_cursorIndexOfId != -1) {
							final long _tmpId;
							_tmpId = _cursor3.getLong(_cursorIndexOfId);
							_item4.id = _tmpId;
						}
						_tmpRelation.add(_item4);
					}
				}
			}
			finally {
				_cursor3.close();
			}
		}
	}
}
