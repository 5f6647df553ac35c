package app.notes.dao;

/**
 * Declares no methods; the shown note queries go through NoteDao2.
 */
public interface NoteDao {
}
