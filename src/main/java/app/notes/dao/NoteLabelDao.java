package app.notes.dao;

import app.notes.entity.NoteLabel;

/**
 * Statements for the note_label table, which links notes to labels. Rows are matched by their own
 * id, except in deleteByNoteStatement.
 */
public final class NoteLabelDao implements JunctionDao {
	public final k.u.k_2 database;
	public final k.u.e<NoteLabel> insertAdapter;
	public final k.u.d_2<NoteLabel> deleteAdapter;
	public final k.u.d_2<NoteLabel> updateAdapter;
	public final k.u.p deleteByNoteStatement;
	
	public NoteLabelDao(k.u.k_2 database) {
		this.database = database;
		this.insertAdapter = new k.u.e(database) {
			@Override
			public void a(k.w.a.f.f statement, Object item) {
				final NoteLabel entity = (NoteLabel) item;
				statement.f.bindLong(1, entity.id);
				statement.f.bindLong(2, entity.noteId);
				statement.f.bindLong(3, entity.labelId);
			}
			
			@Override
			public String c() {
				// An id of 0 is bound as NULL through nullif. OR IGNORE skips rows that break a
				// constraint, without an error.
				return "INSERT OR IGNORE INTO `note_label` (`id`,`note_id`,`label_id`) VALUES (nullif(?, 0),?,?)";
			}
		};
		this.deleteAdapter = new k.u.d_2(database) {
			@Override
			public void a(k.w.a.f.f statement, Object item) {
				statement.f.bindLong(1, ((NoteLabel) item).id);
			}
			
			@Override
			public String c() {
				return "DELETE FROM `note_label` WHERE `id` = ?";
			}
		};
		this.updateAdapter = new k.u.d_2(database) {
			@Override
			public void a(k.w.a.f.f statement, Object item) {
				final NoteLabel entity = (NoteLabel) item;
				statement.f.bindLong(1, entity.id);
				statement.f.bindLong(2, entity.noteId);
				statement.f.bindLong(3, entity.labelId);
				// WHERE key. It is the same id as parameter 1, so the row id never changes.
				statement.f.bindLong(4, entity.id);
			}
			
			@Override
			public String c() {
				return "UPDATE OR ABORT `note_label` SET `id` = ?,`note_id` = ?,`label_id` = ? WHERE `id` = ?";
			}
		};
		// Removes every note_label row of one note, whatever its label, in a single statement.
		this.deleteByNoteStatement = new k.u.p(database) {
			@Override
			public String c() {
				final String query = "DELETE FROM note_label WHERE note_id = ?";
				return query;
			}
		};
	}
}
