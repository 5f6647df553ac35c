package app.notes.dao

import app.model.NoteCheckboxesLabels
import app.notes.entity.Note

/**
 * The note queries that callers run as suspend functions; NoteDaoImpl implements them.
 */
interface NoteDao {
    suspend fun deleteNote(note: Note)

    suspend fun getNote(noteId: Long): NoteCheckboxesLabels?

    suspend fun insertNote(note: Note): Long

    suspend fun updateNote(note: Note)
}
