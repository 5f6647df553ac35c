package app.notes

import app.notes.dao.CheckboxDao_Impl
import app.notes.entity.Checkbox

internal class CheckboxInsertCoroutine(private val viewModel: NotesViewModel, private val note: Checkbox) {
    suspend fun insert() {
        // Throws ClassCastException unless the view model's noteDao is a CheckboxDao_Impl.
        val dao = viewModel.noteDao as CheckboxDao_Impl

        // use different logic when inserting or updating:
        if (note.id > 0) {
            dao.update(note)
        } else {
            // An id of zero or below counts as a new row.
            dao.insert(note)
        }
    }
}
