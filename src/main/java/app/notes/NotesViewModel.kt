/*
 * Holds the notes database and repository for the notes screens, keeps the current filter as
 * LiveData, and runs every write on Dispatchers.IO. insertNote launches in viewModelScope, while
 * updates and deletes launch in the repository's scope. Each write method returns its launched Job
 * without waiting for it.
 */
package app.notes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.NoteCheckboxesLabels
import app.model.NoteFilter
import app.notes.entity.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.zallarix.simplenotesreminder.db.NotesDatabase

class NotesViewModel(application: Application) : AndroidViewModel(application) {

    private val database = NotesDatabase.getInstance(application)
    val repository = NoteRepository(viewModelScope, database)

    val filter = MutableLiveData<NoteFilter>()

    fun setFilter(filter: NoteFilter) {
        // Assigning value is only allowed on the main thread.
        this.filter.value = filter
    }

    /**
     * The paged notes that match the filter; the query is built by NoteQueryMapper.
     */
    fun getAll(filter: NoteFilter) = NoteQueryMapper(this).apply(filter)

    fun insertNote(ncl: NoteCheckboxesLabels) = viewModelScope.launch(Dispatchers.IO) {
        repository.insertNote(ncl)
    }

    fun updateNoteWithLabels(ncl: NoteCheckboxesLabels) = repository.scope.launch(Dispatchers.IO) {
        NotesUpdateCoroutine(repository, ncl).invoke()
    }

    fun delete(ncl: NoteCheckboxesLabels) = repository.scope.launch(Dispatchers.IO) {
        NoteDeleteCoroutine(repository, ncl).delete()
    }

    fun updateNote(note: Note) = repository.scope.launch(Dispatchers.IO) {
        NoteUpdateCoroutine(repository, note).invoke()
    }

    /**
     * Runs in the caller's coroutine context, unlike the write methods, which move to IO
     * themselves.
     */
    suspend fun getNoteById(id: Long): NoteCheckboxesLabels? = database.getNoteDao().getNote(id)
}
