package app.notes

import app.model.NoteCheckboxesLabels

internal class NotesUpdateCoroutine(
		private val repository: NotesRepository,
		private val noteInput: NoteCheckboxesLabels
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val note = noteInput.note
        note.lastUpdate.c(System.currentTimeMillis())
        val noteDao = repository.database.getSettingsDao()
        noteDao.updateNote(note)
        // Checkboxes and labels are keyed by note.id and written only after the note row update.
        repository.insertCheckboxes(noteInput.checkboxes, note.id)
        repository.insertNoteLabels(noteInput.labels, note.id)
    }
}
