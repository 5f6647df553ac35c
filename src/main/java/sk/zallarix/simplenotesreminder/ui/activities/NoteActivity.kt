/*
 * Runs the editor screen for one note. It loads the note off the main thread, or uses a blank one
 * when none is found, then binds it to the layout and wires the text, checkbox list, label, color,
 * importance and reminder controls on the main thread. The loaded NoteCheckboxesLabels becomes
 * noteState, the single object every handler changes. The menu and noteState can become ready in
 * either order, so both showContent and onCreateOptionsMenu refresh the menu icons. Pressing back
 * saves noteState in the background before the screen closes.
 */
package sk.zallarix.simplenotesreminder.ui.activities

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

import app.databinding2.NoteEditorBaseBinding
import app.notes.entity.Checkbox
import app.notes.entity.Label
import app.notes.entity.Note
import app.ads.AdsManager
import app.ads.CheckboxReorderCallback
import app.notes.core.helpers.addLabel
import app.notes.core.helpers.focusAndShowKeyboard
import app.notes.core.helpers.markExpired
import app.model.NoteCheckboxesLabels
import app.notes.LabelViewModel
import app.notes.CheckboxViewModel
import app.notes.NotesViewModel
import app.labels.ui.AddCheckboxListener
import app.labels.ui.FocusNoteTextRunnable
import app.labels.ui.InterstitialActivity
import app.labels.ui.LabelsObserver
import app.labels.ui.OpenLabelsClickListener
import app.labels.ui.SaveNoteCoroutine
import app.labels.ui.FocusLastCheckboxRunnable
import app.notes.ui.CheckboxAdapter
import app.notes.dialog.ColorPickerDialog
import app.notes.dialog.LabelsDialog
import app.notes.dialog.FontSizeDialog
import app.notes.dialog.ReminderDialog
import sk.zallarix.simplenotesreminder.R
import sk.zallarix.simplenotesreminder.helpers.AlarmReceiver

class NoteActivity : InterstitialActivity(), CoroutineScope {
    /**
     * Static wrappers let helper listeners and runnables reach private members by passing the
     * activity in. The getters read lateinit fields, so calling them before showContent's
     * main-thread block has run throws UninitializedPropertyAccessException.
     */
    companion object {
        @JvmStatic fun getCheckboxAdapter(activity: NoteActivity) = activity.checkboxAdapter
        @JvmStatic fun getNoteState(activity: NoteActivity) = activity.noteState
        @JvmStatic fun getNoteViewModel(activity: NoteActivity) = activity.noteViewModel
        @JvmStatic fun getBinding(activity: NoteActivity) = activity.binding
        @JvmStatic fun openLabels(activity: NoteActivity) = activity.showLabelPicker()
        @JvmStatic fun showNoteDetails(activity: NoteActivity) = activity.showNoteDetails()
        @JvmStatic fun toggleCheckboxMode(activity: NoteActivity) = activity.toggleCheckboxMode()
        @JvmStatic fun openNotifyDialog(activity: NoteActivity) = activity.showNotifyDialog()
    }

    /**
     * Each launch in this activity runs on the IO dispatcher under job. Because onDestroy cancels
     * job, a load still running when the activity is destroyed is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /**
     * Shared with LabelsDialog, which is given this same list; onLabelChosen later copies the
     * entries marked selected into noteState.labels.
     */
    @JvmField val labels = mutableListOf<Label>()
    private lateinit var binding: NoteEditorBaseBinding
    private lateinit var checkboxAdapter: CheckboxAdapter
    /**
     * Deep copy of the note as it was loaded, taken once after binding; no handler in this class
     * changes it.
     */
    lateinit var noteCopy: NoteCheckboxesLabels
    /**
     * The live note state that every dialog and toggle mutates; code that may run before loading
     * finishes checks isInitialized first.
     */
    lateinit var noteState: NoteCheckboxesLabels
    lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var noteViewModel: NotesViewModel
    @JvmField var checkboxViewModel: CheckboxViewModel? = null
    private val job: Job = Job()
    private lateinit var labelsViewModel: LabelViewModel

    private var menu: Menu? = null

    /**
     * Set to false when onCreateOptionsMenu has already refreshed the icons itself; showContent
     * refreshes them only while it is still true.
     */
    private var updateIconsOnLoad = true
    @JvmField var copyMode = false

    /**
     * The keyguard is dismissed before super.onCreate. API 27 and newer use requestDismissKeyguard
     * with an empty callback, while older versions set the window flag instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {})
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Reads the extras, loads the note on IO and then builds the whole UI on Main. A missing
     * note_id defaults to 0L, and copy_mode defaults to false.
     */
    override fun showContent() {
        val noteId = intent.getLongExtra("note_id", 0L)
        copyMode = intent.getBooleanExtra("copy_mode", false)
        noteViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(NotesViewModel::class.java)

        launch {
            var loaded = noteViewModel.getNoteById(noteId)
                ?: NoteCheckboxesLabels(Note(), emptyList(), emptyList(), emptyList())
            // A copied note is saved as a new one
            if (copyMode) {
                loaded = loaded.deepCopy(Note.`copy$default`(loaded.note, 0L, null, null, null, false, null, null, null, null, null, null, null, 4094))
                // its rows are new too, so ticking one does not update the original's row
                loaded.checkboxes.forEach { it.id = 0L }
            }

            // All view work and the assignment of noteState happen on the main thread, so handlers
            // never see noteState set without the views being bound.
            withContext(Dispatchers.Main) {
                this@NoteActivity.noteState = loaded

                // The layout is inflated only here, after loading, so binding stays uninitialized
                // until the lookup returns.
                binding = DataBindingUtil.setContentView(this@NoteActivity, R.layout.activity_note)
                binding.setNote(loaded)

                this@NoteActivity.noteCopy = loaded.deepCopy()

                labelsViewModel = ViewModelProvider(this@NoteActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(LabelViewModel::class.java)
                // The observer receives loaded, which is the same object as noteState, so label
                // updates act on the live state.
                labelsViewModel.labels.observe(this@NoteActivity, LabelsObserver(this@NoteActivity, loaded))

                // Marks the reminder button as expired when the reminder time is not in the
                // future.
                binding.buttonNotifyAt.markExpired(!loaded.note.isNotifyInFuture)

                binding.labelsLayout.setOnClickListener(OpenLabelsClickListener(this@NoteActivity, loaded))

                findViewById<MaterialButton>(R.id.button_notify_at).setOnClickListener { showNotifyDialog() }
                findViewById<AppCompatImageView>(R.id.button_checkbox_switch).setOnClickListener { toggleCheckboxMode() }
                findViewById<LinearLayout>(R.id.add_checkbox).setOnClickListener(AddCheckboxListener(this@NoteActivity))

                // The adapter gets its own ArrayList, so adding or clearing rows in the adapter
                // does not change loaded.checkboxes.
                checkboxAdapter = CheckboxAdapter(this@NoteActivity, loaded.note, ArrayList(loaded.checkboxes))
                findViewById<RecyclerView>(R.id.recycler_view).apply {
                    adapter = checkboxAdapter
                    layoutManager = LinearLayoutManager(this@NoteActivity, LinearLayoutManager.VERTICAL, false)
                }

                // Attaches drag-to-reorder handling to the checkbox list.
                itemTouchHelper = ItemTouchHelper(CheckboxReorderCallback())
                itemTouchHelper.attachToRecyclerView(findViewById(R.id.recycler_view))

                // A note with checkboxes opens in list mode, and the switch button shows the text
                // icon. Otherwise it opens in text mode, the switch shows the checkbox icon, and
                // focus moves to the text 150 ms later through a posted runnable.
                if (loaded.checkboxes.isNotEmpty()) {
                    findViewById<NestedScrollView>(R.id.checkboxes_wrap).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.button_checkbox_switch).setImageResource(R.drawable.ic_font_download)
                } else {
                    Handler().postDelayed(FocusNoteTextRunnable(this@NoteActivity), 150L)

                    findViewById<AppCompatEditText>(R.id.note_text).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.button_checkbox_switch).setImageResource(R.drawable.ic_check_box)
                }

                if (updateIconsOnLoad) {
                    updateImportantIcon()
                    updateLabelsIcon()
                    updateNotifyIcon()
                }

                findViewById<AppCompatImageView>(R.id.note_text_sizes).setOnClickListener { showNoteDetails() }
            }
        }
    }

    /**
     * Keeps the menu so the update*Icon methods can find their items. If the note has already
     * loaded, it refreshes the icons now and tells showContent not to repeat it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.note, menu)
        this.menu = menu

        if (::noteState.isInitialized) {
            this.updateIconsOnLoad = false

            updateImportantIcon()
            updateLabelsIcon()
            updateNotifyIcon()
        }

        return true
    }

    override fun onDestroy() {
        // Cancelling job stops any load still running in this activity's scope.
        job.cancel()

        super.onDestroy()
    }

    /**
     * The save runs in GlobalScope rather than this activity's scope, so job.cancel in onDestroy
     * does not stop it. If the note never finished loading, nothing is saved.
     */
    override fun onBackPressed() {
        if (::noteState.isInitialized) {
            GlobalScope.launch(Dispatchers.IO) {
                saveNote()
            }
        }

        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            // Opens the color picker with the current color, or an empty string when the note has
            // none.
            R.id.menu_color -> ColorPickerDialog(
                this,
                this.noteState.note.color.get() ?: "",
                object : ColorPickerDialog.ColorSelectedListener {
                    override fun onColorSelected(dialog: ColorPickerDialog, color: String) {
                        dialog.dismiss()
                        noteState.note.color.set(color)

                        // Labels are redrawn because their look depends on whether the note has a
                        // color; with no labels there is nothing to redraw.
                        if (noteState.labels.isNotEmpty()) {
                            val hasColor = !noteState.note.color.get().isNullOrEmpty()
                            binding.labelsLayout.removeAllViews()
                            for (label in noteState.labels) {
                                binding.labelsLayout.addLabel(R.layout.label_default, label.name, hasColor)
                            }
                        }
                    }
                },
                R.string.note_color
            ).show()

            R.id.menu_labels -> showLabelPicker()

            R.id.menu_important -> {
                // Flips the important flag and updates the star icon to match.
                this.noteState.note.important = this.noteState.note.important.not()
                updateImportantIcon()
            }

            R.id.menu_notify_me -> showNotifyDialog()
        }

        return true
    }

    fun showNoteDetails() {
        FontSizeDialog(this, noteState.note).show()
    }

    /**
     * If the row at position has no view holder yet, for example because it is not laid out,
     * nothing is focused.
     */
    fun focusCheckbox(position: Int) {
        val viewHolder = findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(position)
        if (viewHolder is CheckboxAdapter.ViewHolder) {
            viewHolder.binding.checkboxName.focusAndShowKeyboard()
        }
    }

    fun findView(id: Int): View = findViewById(id)

    /**
     * Each icon updater returns early while the menu is null, which is why onCreateOptionsMenu
     * calls them again once it exists.
     */
    fun updateImportantIcon() {
        val item = menu?.findItem(R.id.menu_important) ?: return
        val iconId = if (noteState.note.important) {
            R.drawable.ic_star
        } else {
            R.drawable.ic_star_border
        }

        item.icon = ContextCompat.getDrawable(this, iconId)
    }

    fun updateLabelsIcon() {
        val item = menu?.findItem(R.id.menu_labels) ?: return
        val iconId = if (noteState.labels.isEmpty()) {
            R.drawable.ic_label_outline
        } else {
            R.drawable.ic_label
        }

        item.icon = ContextCompat.getDrawable(this, iconId)
    }

    fun updateNotifyIcon() {
        val item = menu?.findItem(R.id.menu_notify_me) ?: return
        val iconId = if (noteState.note.notify.get()) {
            R.drawable.ic_notifications_active
        } else {
            R.drawable.ic_notifications_off
        }

        item.icon = ContextCompat.getDrawable(this, iconId)
    }

    /**
     * The divider line always takes the same visibility as the bottom content block. The reminder
     * button's visibility and text come from the note.
     */
    fun updateBottomBar() {
        findViewById<ConstraintLayout>(R.id.content_bottom).also {
            it.visibility = noteState.emptyVisibility
            findViewById<View>(R.id.content_bottom_line).visibility = it.visibility
        }

        val buttonNotifyAt = findViewById<MaterialButton>(R.id.button_notify_at)
        buttonNotifyAt.visibility = noteState.note.getNotifyVisibility()
        buttonNotifyAt.text = noteState.note.getNotifyAtText()
    }

    /**
     * Converts between text mode and checklist mode, deciding which way from whether the text
     * field is visible.
     */
    fun toggleCheckboxMode() {
        val noteText = findViewById<AppCompatEditText>(R.id.note_text)

        // We're currently in text mode
        if (noteText.visibility == View.VISIBLE) {
            // Each line becomes an unchecked checkbox with id 0L, so "milk\neggs" gives two rows.
            // An empty but present text yields one empty row, because splitting "" gives [""].
            // Null text gives no rows.
            val lines = noteText.text?.split("\n") ?: emptyList()
            val checkboxes = lines.map { line ->
                Checkbox(0L, this.noteState.note.id, line, false)
            }

            this.checkboxAdapter.items.clear()
            this.checkboxAdapter.items.addAll(checkboxes)
            this.checkboxAdapter.notifyDataSetChanged()

            findViewById<AppCompatEditText>(R.id.note_text).setText("")
            findViewById<AppCompatImageView>(R.id.button_checkbox_switch).setImageResource(R.drawable.ic_font_download)

            noteText.visibility = View.GONE

            findViewById<NestedScrollView>(R.id.checkboxes_wrap).visibility = View.VISIBLE

            // Focus goes to the last checkbox after 250 ms through a posted runnable, not at once.
            Handler().postDelayed(FocusLastCheckboxRunnable(this), 250L)
        } else {
            // Going back to text keeps only the names, one per line. Checked states and row ids
            // are dropped.
            val checkboxesText = this.checkboxAdapter.items.map { it.name }
            findViewById<AppCompatEditText>(R.id.note_text).setText(checkboxesText.joinToString("\n"))

            this.checkboxAdapter.items.clear()
            findViewById<AppCompatImageView>(R.id.button_checkbox_switch).setImageResource(R.drawable.ic_check_box)

            findViewById<AppCompatEditText>(R.id.note_text).visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.checkboxes_wrap).visibility = View.GONE
        }
    }

    /**
     * Opens the label picker over the shared labels list, passing the note's current color.
     */
    private fun showLabelPicker() = LabelsDialog.newInstance(labels, false, this.noteState.note.color.get(), object : LabelsDialog.LabelsListener {
        override fun onCancel() {
            // Cancelling the picker opens the label management screen and passes whether an
            // interstitial should be shown.
            startActivity(Intent(this@NoteActivity, LabelsActivity::class.java).also {
                it.putExtra("display_interstitial_ad", AdsManager.INSTANCE.shouldShowInterstitial(false))
            })
        }

        override fun onLabelChosen(color: String) {
            // An empty color leaves the note's current color unchanged.
            if (color.isNotEmpty()) {
                noteState.note.color.set(color)
            }

            // The note's labels are replaced by the entries the dialog marked as selected, then
            // the label views, bottom bar and menu icon are rebuilt to match.
            noteState.labels = labels.filter { it.selected }

            val wrap = binding.labelsLayout
            wrap.removeAllViews()

            val hasColor = !noteState.note.color.get().isNullOrEmpty()
            for (label in noteState.labels) {
                wrap.addLabel(R.layout.label_default, label.name, hasColor)
            }

            updateBottomBar()
            updateLabelsIcon()
        }
    }).show(supportFragmentManager, null)

    /**
     * After any change in the reminder dialog, the expired mark, menu icon and bottom bar are
     * refreshed from noteState.note before any alarm is scheduled or cancelled.
     */
    private fun showNotifyDialog() = ReminderDialog(this, noteState.note, object : ReminderDialog.ReminderListener {
        override fun onReminderChanged(dialog: ReminderDialog) {
            binding.buttonNotifyAt.markExpired(!noteState.note.isNotifyInFuture)
            dialog.dismiss()

            updateNotifyIcon()
            updateBottomBar()

            // Only notes that are already stored get an alarm
            val note = noteState.note
            if (note.id > 0L) {
                // An alarm is scheduled only when notify is on and the time is in the future. Any
                // other case cancels the alarm.
                if (note.notify.get() && note.isNotifyInFuture) {
                    AlarmReceiver.scheduleAlarm(this@NoteActivity, noteState.note)
                } else {
                    AlarmReceiver.cancelAlarm(this@NoteActivity, noteState.note)
                }
            }
        }
    }).show()

    /**
     * Runs the save in the calling coroutine by passing this activity to SaveNoteCoroutine;
     * onBackPressed calls it on the IO dispatcher.
     */
    private suspend fun saveNote() {
        SaveNoteCoroutine(this@NoteActivity, null).invokeSuspend(Unit)
    }
}
