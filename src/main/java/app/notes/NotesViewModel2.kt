package app.notes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.model.NoteCheckboxesLabels
import app.model.NoteFilter
import app.notes.entity.Note
import h.a.c0
import k.p.t
import kotlinx.coroutines.launch
import sk.zallarix.simplenotesreminder.db.NotesDatabase

class NotesViewModel2(application: Application) : AndroidViewModel(application) {

    private val database = NotesDatabase.getInstance(application)
    private val repository = NotesRepository(viewModelScope, database)

    private val noteFilter = t<NoteFilter>()

    fun setNoteFilter(filter: NoteFilter) {
        noteFilter.a(filter)
    }

    /**
     * Launched in viewModelScope, so the insert is cancelled if the view model is cleared.
     */
    fun insertNote(ncl: NoteCheckboxesLabels) = viewModelScope.launch(c0.b_3) {
        repository.insertNote(ncl)
    }

    fun updateNoteWithLabels(ncl: NoteCheckboxesLabels) = repository.scope.launch(c0.b_3) {
        NoteDeleteCoroutine(repository, ncl).invoke()
    }

    /**
     * Runs in the repository's scope, not viewModelScope directly.
     */
    fun updateNote(note: Note) = repository.scope.launch(c0.b_3) {
        NoteUpdateCoroutine(repository, note).invoke()
    }

    /**
     * Reads straight from the DAO, bypassing the repository; callers must be in a coroutine.
     */
    suspend fun getNoteById(id: Long): NoteCheckboxesLabels? = database.getSettingsDao().getNote(id)
}
