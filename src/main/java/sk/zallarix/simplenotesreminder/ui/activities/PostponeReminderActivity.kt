/*
 * Shows a full-width dialog that pushes a note's reminder later. onCreate stops the ringing alarm
 * and loads the note named by the "note_id" extra on an IO coroutine, then builds the notify-mode
 * spinner on the main thread. A postpone button sets the minutes and enables Save. Spinner choices
 * are written straight into the loaded note, so Save persists them together with the new notifyAt,
 * reschedules the alarm and cancels the notification.
 */
package sk.zallarix.simplenotesreminder.ui.activities

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.labels.ui.OpenNotifyModeListener
import app.model.NoteCheckboxesLabels
import app.notes.NotesViewModel
import app.notes.entity.Note
import sk.zallarix.simplenotesreminder.AndroidApp
import sk.zallarix.simplenotesreminder.R
import sk.zallarix.simplenotesreminder.helpers.AlarmReceiver
import androidx.appcompat.app.AppCompatActivity

class PostponeReminderActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {

    private var note: Note? = null
    /**
     * Stays 0 until a postpone button is clicked, so Save before that sets notifyAt to the current
     * time.
     */
    private var postponeMinutes: Int = 0

    private fun setupNotifyModeSpinner(activity: PostponeReminderActivity) {
        val spinner = activity.findViewById<Spinner>(R.id.spinner_notify_mode)
        spinner.adapter = ArrayAdapter.createFromResource(activity, R.array.notify_mode, R.layout.spinner_item)

        activity.findViewById<LinearLayout>(R.id.notify_mode_wrap).setOnClickListener(OpenNotifyModeListener(activity))
        // Falls back to the first entry when the note or its notifyMode is null.
        val selectedIndex = activity.note?.notifyMode?.get() ?: 0
        spinner.setSelection(selectedIndex)

        // Attached only after the stored mode is selected.
        spinner.onItemSelectedListener = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_postpone_reminder)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // The alarm stops as soon as the dialog opens, even if the user later cancels.
        AndroidApp.getInstance().stopAlarm()

        // A missing extra yields 0L, which is passed to getNoteById unchanged.
        val id = intent.getLongExtra("note_id", 0L)

        val viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(NotesViewModel::class.java)

        var noteData: NoteCheckboxesLabels? = null
        // The note loads off the main thread. Until it arrives, noteData stays null and Save only
        // dismisses the notification and closes.
        GlobalScope.launch(Dispatchers.IO) {
            noteData = viewModel.getNoteById(id)
            note = noteData?.note
            // this triggers setting up spinner
            if (noteData != null) {
                withContext(Dispatchers.Main) {
                    setupNotifyModeSpinner(this@PostponeReminderActivity)
                }
            }
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        findViewById<MaterialButton>(R.id.button_save).setOnClickListener {
            val loaded = noteData
            if (loaded != null) {
                // Adds whole minutes in milliseconds, so 15 minutes adds 15 * 60 * 1000 = 900000
                // ms to the current time. The largest choice, 60, gives 3600000, which fits in
                // Int.
                loaded.note.notifyAt.set(System.currentTimeMillis() + postponeMinutes * 60 * 1000)
                viewModel.updateNote(loaded.note)
                AlarmReceiver.scheduleAlarm(this, loaded.note)
            }
            // Runs even when the note never loaded. The Long id is narrowed to Int for the
            // notification id.
            notificationManager.cancel(id.toInt())
            finish()
        }
        findViewById<MaterialButton>(R.id.button_cancel).setOnClickListener {
            finish()
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Ignores selections until the background load has set note.
        val currentNote = note ?: return
        val notifyMode = currentNote.notifyMode ?: return

        // Writes only on a real change, so re-selecting the stored position does not call set().
        if (position != notifyMode.get()) {
            notifyMode.set(position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    fun findView(id: Int): View = findViewById(id)

    /**
     * Maps the six postpone button ids to 5, 10, 15, 30, 45 or 60 minutes. Any other id keeps the
     * previous value but still enables Save.
     */
    fun onPostponeClick(view: View) {
        when (view.id) {
            R.id.postpone_1 -> {
                postponeMinutes = 5
            }
            R.id.postpone_2 -> {
                postponeMinutes = 10
            }
            R.id.postpone_3 -> {
                postponeMinutes = 15
            }
            R.id.postpone_4 -> {
                postponeMinutes = 30
            }
            R.id.postpone_5 -> {
                postponeMinutes = 45
            }
            R.id.postpone_6 -> {
                postponeMinutes = 60
            }
        }
        findViewById<MaterialButton>(R.id.button_save).isEnabled = true
    }
}
