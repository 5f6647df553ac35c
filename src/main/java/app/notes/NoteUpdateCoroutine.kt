/*
 * Writes the note to the DAO as given, leaving its timestamp, checkboxes and labels untouched.
 */
package app.notes

import app.notes.entity.Note

internal class NoteUpdateCoroutine(
        private val repository: NoteRepository, private val note: Note) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val noteDao = repository.database.getNoteDao()
        noteDao.updateNote(note)
    }
}
