/*
 * Gives the UI access to labels stored in NotesDatabase: a live list of all labels, a lookup for a
 * clashing name, and a background update. Each of these three casts labelDao to LabelDaoImpl, so
 * any other implementation throws ClassCastException.
 */
package app.notes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.notes.dao.LabelDao
import app.notes.dao.LabelDaoImpl
import app.notes.dao.LabelFindFirstCallable
import app.notes.dao.LabelListCallable
import app.notes.entity.Label
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sk.zallarix.simplenotesreminder.db.NotesDatabase

class LabelViewModel(application: Application) : AndroidViewModel(application) {
    val labelDao: LabelDao = NotesDatabase.getInstance(application).labelDao

    /**
     * Every read builds a new LiveData that re-runs the query whenever the label table changes,
     * listing labels with the highest id first.
     */
    val labels: LiveData<List<Label>>
        get() {
            val dao = labelDao as LabelDaoImpl
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM label ORDER BY id DESC", 0)
            // live data observing the "label" table
            return dao.database.invalidationTracker.createLiveData(
                arrayOf("label"),
                false,
                LabelListCallable(dao, statement)
            )
        }

    /**
     * Finds a label with this name but a different id: id 5 and name Work matches another Work row
     * but never row 5. A null name binds SQL NULL, which equals nothing, so no row matches.
     */
    suspend fun findOtherLabelWithName(name: String?, id: Long): Label? {
        val dao = labelDao as LabelDaoImpl
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM label WHERE id <> ? AND name = ?", 2)
        var argIndex = 1
        statement.bindLong(argIndex, id)
        argIndex = 2
        if (name == null) {
            statement.bindNull(argIndex)
        } else {
            statement.bindString(argIndex, name)
        }
        return CoroutinesRoom.execute(dao.database, false, LabelFindFirstCallable(dao, statement))
    }

    /**
     * The update runs on the IO dispatcher in viewModelScope, so it is cancelled when the view
     * model is cleared.
     */
    fun updateLabel(label: Label): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val dao = labelDao as LabelDaoImpl
            dao.update(label)
        }
    }
}
