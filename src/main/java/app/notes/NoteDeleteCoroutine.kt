package app.notes

import app.model.NoteCheckboxesLabels
import app.notes.dao.NoteDaoImpl

/**
 * Class to perform an asynchronous delete.
 */
internal class NoteDeleteCoroutine(private val repository: NoteRepository, private val noteWithData: NoteCheckboxesLabels) {

    /**
     * Delete the given note from the DB via the DAO using a
     * suspending function.
     */
    suspend fun delete() {
        // The note DAO is the one cast here; any other type throws ClassCastException.
        val dao = repository.database.noteDao as NoteDaoImpl
        // Only the wrapped note is passed; checkboxes and labels are not deleted here.
        dao.deleteNote(noteWithData.note)
    }
}
