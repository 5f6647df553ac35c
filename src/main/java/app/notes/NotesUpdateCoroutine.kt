/*
 * Saves an edited note: it stamps the update time, updates the note row, then replaces the note's
 * checkboxes and labels by its id, in that order.
 */
package app.notes

import app.model.NoteCheckboxesLabels

internal class NotesUpdateCoroutine(
		private val repository: NoteRepository,
		private val noteInput: NoteCheckboxesLabels
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val note = noteInput.note
        // Changes the passed note itself, so the caller's object holds the new time.
        note.lastUpdate.set(System.currentTimeMillis())
        val noteDao = repository.database.getNoteDao()
        noteDao.updateNote(note)
        repository.replaceCheckboxes(noteInput.checkboxes, note.id)
        repository.replaceNoteLabels(noteInput.labels, note.id)
    }
}
