/*
 * Shows a full-screen alarm for one note, even over the lock screen. It loads the note by its
 * "note_id" extra on a background coroutine, starts the alarm sound through the app object and
 * lists the note's unchecked checkbox rows. The user leaves through double-tap, postpone, dismiss
 * or open, and each path stops the alarm. postponeIndex is shared by the plus and minus handlers,
 * updatePostponeControls and the postpone click, so its two when-maps must stay aligned.
 */
package sk.zallarix.simplenotesreminder.ui.activities

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.TaskStackBuilder
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding2.NoteAlarmBaseBinding
import app.databinding2.NoteCheckboxTextBinding
import app.model.NoteCheckboxesLabels
import app.notes.NotesViewModel
import app.labels.ui.AlarmAnimationListener
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import sk.zallarix.simplenotesreminder.AndroidApp
import sk.zallarix.simplenotesreminder.R
import sk.zallarix.simplenotesreminder.helpers.AlarmReceiver

class NoteAlarmActivity : AppCompatActivity() {
    companion object {
        /**
         * Fades double_tap_wrap to transparent over 250 ms and hands the activity to
         * AlarmAnimationListener. The alarm stops at once, not when the fade ends.
         */
        fun fadeOutAndDismiss(activity: NoteAlarmActivity) {
            val doubleTapWrap = activity.findViewById<LinearLayout>(R.id.double_tap_wrap)
            doubleTapWrap.animate()
                .alpha(0.0f)
                .setDuration(250)
                .setListener(AlarmAnimationListener(activity))
            AndroidApp.getInstance().stopAlarm()
        }
    }

    lateinit var gestureDetector: GestureDetectorCompat

    /**
     * Written from the IO coroutine and read by the click handlers. Until the load finishes it is
     * null, so postpone then only stops the alarm and closes.
     */
    var note: NoteCheckboxesLabels? = null
    /**
     * Index into the steps 5, 10, 15, 30, 45 and 60 minutes. The plus button is disabled above 4
     * and the minus button at 0, which keeps the index in 0..5.
     */
    var postponeIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 27 the activity-level calls stand in for the window flags used in the else
        // branch. The empty callback ignores the dismissal result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {})
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val binding = DataBindingUtil.setContentView(
            this, R.layout.activity_note_alarm
        ) as NoteAlarmBaseBinding
        val model = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(NotesViewModel::class.java)
        // A missing extra looks up id 0. If no note comes back, no sound starts and no rows
        // appear, but the buttons still close the screen.
        GlobalScope.launch(Dispatchers.IO) {
            note = model.getNoteById(intent.getLongExtra("note_id", 0))
            binding.setNote(note)

            note?.let { noteCheckboxesLabels ->
                AndroidApp.getInstance().startAlarm(noteCheckboxesLabels.note.notifyMode.get())
                // Views must be built on the main thread. removeAllViews clears earlier rows, then
                // only unchecked items get a row, each bound to its checkbox and to the parent
                // note.
                withContext(Dispatchers.Main) {
                    if (!note?.checkboxes.isNullOrEmpty()) {
                        note?.let { current ->
                            val wrap = findViewById<LinearLayout>(R.id.checkboxes_wrap)
                            wrap.removeAllViews()
                            current.checkboxes.forEach { checkboxItem ->
                                if (!checkboxItem.checked) {
                                    val rowBinding = NoteCheckboxTextBinding.inflate(LayoutInflater.from(this@NoteAlarmActivity))
                                    rowBinding.setCheckboxItem(checkboxItem)
                                    rowBinding.setTextItem(current.note)
                                    wrap.addView(rowBinding.root)
                                }
                            }
                        }
                    }
                }
            }
        }

        // double tap dismisses the alarm
        gestureDetector = GestureDetectorCompat(this, GestureHandler(WeakReference(this)))
        // The detector's result is returned. GestureHandler.onDown returns true, so the detector
        // keeps receiving the gesture and can recognise the double tap.
        findViewById<LinearLayout>(R.id.double_tap_wrap).setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // pulse animation
        ObjectAnimator.ofPropertyValuesHolder(
            findViewById<LinearLayout>(R.id.double_tap_wrap),
            PropertyValuesHolder.ofFloat("alpha", 0.8f)
        ).apply {
            // Alpha swings between its start value and 0.8, reversing every 1.5 s, until the view
            // goes away.
            duration = 1500
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }


        findViewById<MaterialButton>(R.id.button_postpone).setOnClickListener {
            // For example, index 3 gives 30 minutes, so notifyAt becomes now plus 30 * 60 * 1000 =
            // 1,800,000 ms. The Int product stays small enough to fit before it is added to the
            // Long time.
            val minutesToAdd = when (postponeIndex) {
                0 -> 5
                1 -> 10
                2 -> 15
                3 -> 30
                4 -> 45
                else -> 60
            }
            note?.let {
                // The new time is saved through the model and then scheduled with AlarmReceiver.
                it.note.notifyAt.set(System.currentTimeMillis() + minutesToAdd * 60 * 1000)
                model.updateNote(it.note)
                AlarmReceiver.scheduleAlarm(this, it.note)
            }
            AndroidApp.getInstance().stopAlarm()
            finish()
        }

        findViewById<MaterialButton>(R.id.button_dismiss).setOnClickListener {
            AndroidApp.getInstance().stopAlarm()
            finish()
        }

        findViewById<MaterialButton>(R.id.button_open).setOnClickListener {
            // The note screen is started on top of its declared parent stack, so Back from it
            // leads to the parent rather than out of the app.
            val noteIntent = Intent(this, NoteActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("note_id", note?.note?.id)
            }
            TaskStackBuilder.create(this).run {
                addParentStack(NoteActivity::class.java)
                addNextIntent(noteIntent)
                startActivities()
            }
            AndroidApp.getInstance().stopAlarm()
            finish()
        }

        findViewById<AppCompatImageView>(R.id.button_plus).setOnClickListener {
            postponeIndex += 1
            updatePostponeControls()
        }
        findViewById<AppCompatImageView>(R.id.button_minus).setOnClickListener {
            postponeIndex -= 1
            updatePostponeControls()
        }

        updatePostponeControls()
    }

    fun findView(id: Int): View = findViewById(id)

    /**
     * For example, index 5 disables and dims the plus button to 0.25 while leaving minus enabled,
     * and sets the label to R.string.hour_1 inside R.string.postpone_for. This matches the 60
     * minutes the postpone click uses at that index.
     */
    fun updatePostponeControls() {
        var plusAlpha = 1.0f
        var minusAlpha = 1.0f
        findViewById<AppCompatImageView>(R.id.button_plus).apply {
            if (postponeIndex > 4) {
                isEnabled = false
                plusAlpha = 0.25f
            } else {
                isEnabled = true
                plusAlpha = 1.0f
            }
        }
        findViewById<AppCompatImageView>(R.id.button_minus).apply {
            if (postponeIndex == 0) {
                isEnabled = false
                minusAlpha = 0.25f
            } else {
                isEnabled = true
                minusAlpha = 1.0f
            }
        }
        // update text
        val minutesStringId = when (postponeIndex) {
            0 -> R.string.min_5
            1 -> R.string.min_10
            2 -> R.string.min_15
            3 -> R.string.min_30
            4 -> R.string.min_45
            else -> R.string.hour_1
        }

        findViewById<AppCompatImageView>(R.id.button_plus).alpha = plusAlpha
        findViewById<AppCompatImageView>(R.id.button_minus).alpha = minusAlpha

        findViewById<MaterialButton>(R.id.button_postpone).apply {
            val minutesStringArg = getString(minutesStringId)
            text = getString(R.string.postpone_for, minutesStringArg)
        }


    }

    /**
     * Back is swallowed, so the alarm screen stays until a button or the double tap closes it.
     */
    override fun onBackPressed() {
        // do nothing
    }


    /**
     * Holds the activity through a WeakReference, so the gesture listener does not keep it from
     * being collected. A cleared reference makes the double tap do nothing.
     */
    class GestureHandler(val activityReference: WeakReference<NoteAlarmActivity>) : GestureDetector.SimpleOnGestureListener() {
        /**
         * Claiming every down event is what lets the detector go on to report the double tap.
         */
        override fun onDown(e: MotionEvent?): Boolean = true

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            activityReference.get()?.let {
                fadeOutAndDismiss(it)
            }
            return true
        }
    }

}
