/*
 * Saves a note with its checkboxes and label links through Room DAOs, then schedules an alarm for
 * it when needed. insertNote writes the note first to get its id. Both replace methods use that
 * id, and each deletes the note's existing rows before inserting the given set. Only the
 * two-argument constructor sets scope, so reading it after the database-only constructor throws
 * UninitializedPropertyAccessException.
 */
package app.notes

import androidx.room.CoroutinesRoom
import app.model.NoteCheckboxesLabels
import app.notes.dao.CheckboxDaoImpl
import app.notes.dao.CheckboxDeleteByNoteCallable
import app.notes.dao.CheckboxInsertAllCallable
import app.notes.dao.NoteDaoImpl
import app.notes.dao.NoteLabelDao
import app.notes.dao.NoteLabelDeleteCallable
import app.notes.dao.NoteLabelInsertCallable
import app.notes.entity.Checkbox
import app.notes.entity.Label
import app.notes.entity.Note
import app.notes.entity.NoteLabel
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import sk.zallarix.simplenotesreminder.AndroidApp
import sk.zallarix.simplenotesreminder.db.NotesDatabase
import sk.zallarix.simplenotesreminder.helpers.AlarmReceiver

class NoteRepository {
    constructor(scope: CoroutineScope, database: NotesDatabase) {
        this.scope = scope
        this.database = database
    }

    constructor(database: NotesDatabase) {
        this.database = database
    }

    // not set by the database-only constructor
    lateinit var scope: CoroutineScope
    val database: NotesDatabase

    suspend fun insertNote(noteWithData: NoteCheckboxesLabels): Long {
        val dao = database.noteDao as NoteDaoImpl
        // The id returned by the insert becomes the noteId of every child row and of the note copy
        // passed to the alarm.
        val id = dao.insertNote(noteWithData.note)
        replaceCheckboxes(noteWithData.checkboxes, id)

        replaceNoteLabels(noteWithData.labels, id)

        // schedule notification:
        if (noteWithData.note.notify.get() && noteWithData.note.isNotifyInFuture) {
            // copy the note with its new id
            val note = Note.`copy$default`(noteWithData.note, id, null, null, null, false, null, null, null, null, null, null, null, 4094)
            // The alarm is scheduled only after the checkbox and label rows are written, and it is
            // given the copy rather than the original note.
            AlarmReceiver.scheduleAlarm(AndroidApp.getContext(), note)
        }
        return id
    }

    // replaces the labels associated with the note
    suspend fun replaceNoteLabels(labels: List<Label>, noteId: Long) {
        val noteLabelDao = database.noteLabelDao as NoteLabelDao
        // Deleting every existing link first makes the result exactly the given labels; an empty
        // list leaves the note with no labels.
        CoroutinesRoom.execute(noteLabelDao.database, true, NoteLabelDeleteCallable(noteLabelDao, noteId))
        if (labels.isNotEmpty()) {
            val noteLabels: MutableList<NoteLabel> = ArrayList()
            for (label in labels) {
                // For example, labels with ids 3 and 7 on note 12 produce link rows (12, 3) and
                // (12, 7).
                noteLabels.add(NoteLabel(noteId, label.id))
            }
            CoroutinesRoom.execute(
                noteLabelDao.database,
                true,
                NoteLabelInsertCallable(noteLabelDao, noteLabels.toTypedArray())
            )
        }
    }

    suspend fun replaceCheckboxes(checkboxes: List<Checkbox>, noteId: Long) {
        val checkboxDao = database.checkboxDao as CheckboxDaoImpl
        // Clearing the note's stored checkboxes first means the list replaces them rather than
        // merging with them.
        CoroutinesRoom.execute(checkboxDao.database, true, CheckboxDeleteByNoteCallable(checkboxDao, noteId))
        if (checkboxes.isNotEmpty()) {
            for (checkbox in checkboxes) {
                // reset the id so the checkbox is inserted as a new row of this note:
                checkbox.id = 0
                // This changes the caller's Checkbox objects: afterwards each has id 0 and the new
                // noteId.
                checkbox.noteId = noteId
            }
            // All checkboxes go in through one transactional call; an empty list skips it, and the
            // note is left with none.
            CoroutinesRoom.execute(
                checkboxDao.database,
                true,
                CheckboxInsertAllCallable(checkboxDao, checkboxes.toTypedArray())
            )
        }
    }
}
