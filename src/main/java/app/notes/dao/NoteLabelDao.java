/*
 * Builds the statements that write rows of the note_label table, each of which links a note id to
 * a label id. The adapters and the shared delete-by-note statement are public fields.
 * NoteLabelInsertCallable and NoteLabelDeleteCallable use them inside transactions they open
 * themselves.
 */
package app.notes.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notes.entity.NoteLabel;

public final class NoteLabelDao implements JunctionDao {
	public final RoomDatabase database;
	public final EntityInsertionAdapter<NoteLabel> insertAdapter;
	public final EntityDeletionOrUpdateAdapter<NoteLabel> deleteAdapter;
	public final EntityDeletionOrUpdateAdapter<NoteLabel> updateAdapter;
	/**
	 * One compiled statement reused across calls; a caller acquires it, binds the note id to
	 * position 1, and releases it afterwards, as NoteLabelDeleteCallable does.
	 */
	public final SharedSQLiteStatement deleteByNoteStatement;
	
	public NoteLabelDao(RoomDatabase database) {
		this.database = database;
		this.insertAdapter = new EntityInsertionAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Object item) {
				final NoteLabel entity = (NoteLabel) item;
				statement.bindLong(1, entity.id);
				statement.bindLong(2, entity.noteId);
				statement.bindLong(3, entity.labelId);
			}
			
			@Override
			public String createQuery() {
				// An id of 0 reaches the table as NULL through nullif, and a row that breaks a
				// constraint is skipped instead of throwing.
				return "INSERT OR IGNORE INTO `note_label` (`id`,`note_id`,`label_id`) VALUES (nullif(?, 0),?,?)";
			}
		};
		this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Object item) {
				// Deletes by row id only; the noteId and labelId fields are ignored.
				statement.bindLong(1, ((NoteLabel) item).id);
			}
			
			@Override
			public String createQuery() {
				return "DELETE FROM `note_label` WHERE `id` = ?";
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public void bind(SupportSQLiteStatement statement, Object item) {
				final NoteLabel entity = (NoteLabel) item;
				statement.bindLong(1, entity.id);
				statement.bindLong(2, entity.noteId);
				statement.bindLong(3, entity.labelId);
				// The fourth parameter repeats the id for the WHERE clause, so an update never
				// changes the row's id.
				statement.bindLong(4, entity.id);
			}
			
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `note_label` SET `id` = ?,`note_id` = ?,`label_id` = ? WHERE `id` = ?";
			}
		};
		this.deleteByNoteStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM note_label WHERE note_id = ?";
			}
		};
	}
}
