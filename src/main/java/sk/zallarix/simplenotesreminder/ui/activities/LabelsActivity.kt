/*
 * Shows an editable list of labels with an input row for creating new ones and an optional banner
 * ad. showContent builds the screen: it inflates the binding, gets the LabelViewModel, and wires a
 * LabelAdapter whose item callbacks delete, recolor or rename labels. It then feeds that adapter
 * from a paged live list of labels. The activity is its own CoroutineScope on the IO dispatcher,
 * tied to a Job that is created in showContent and cancelled in onDestroy, so showContent must run
 * before anything launches in this scope. The companion functions let code outside the class reach
 * the view model and the input reset.
 */
package sk.zallarix.simplenotesreminder.ui.activities

import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdVisibilityListener
import app.ads.AdsManager
import app.ads.ItemListenerAdapter
import app.databinding2.ActivityLabelsBinding
import app.labels.ui.InterstitialActivity
import app.labels.ui.LabelSaveCoroutine
import app.notes.LabelDeleteCoroutine
import app.notes.LabelViewModel
import app.notes.dialog.ColorPickerDialog
import app.notes.entity.Label
import app.notes.core.helpers.hideSoftKeyboard
import app.notes.core.helpers.showSoftKeyboard
import app.notes.ui.LabelAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.zallarix.simplenotesreminder.AndroidApp
import sk.zallarix.simplenotesreminder.R
import kotlin.coroutines.CoroutineContext

class LabelsActivity : InterstitialActivity(), CoroutineScope {
    companion object {
        /**
         * These static accessors let code that holds only the activity read its private view model
         * or clear the input row.
         */
        fun getViewModel(activity: LabelsActivity) = activity.labelsViewModel
        fun resetLabelInput(activity: LabelsActivity) = activity.resetLabelInput()
    }

    private lateinit var job: Job
    /**
     * Anything launched in this scope runs on IO, so UI work inside it must switch to Main, as the
     * rename branch does before hiding the keyboard.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    private var _binding: ActivityLabelsBinding? = null
    /**
     * Non-null view of _binding; reading it before showContent inflates the layout throws.
     */
    val binding: ActivityLabelsBinding get() = _binding!!

    private lateinit var labelsViewModel: LabelViewModel

    override fun showContent() {
        job = Job()
        _binding = ActivityLabelsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        labelsViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(LabelViewModel::class.java)

        val labelsAdapter = LabelAdapter(object : ItemListenerAdapter() {
            override fun onItemSelectedAt(item: Any, action: Int) {
                if (item !is Label) return
                // 2 deletes the label, 3 picks its color, any other action saves the edited name
                when (action) {
                    2 -> {
                        // Deletion is launched in the view model's scope rather than this
                        // activity's, so cancelling job in onDestroy does not reach it.
                        labelsViewModel.viewModelScope.launch(Dispatchers.IO) {
                            LabelDeleteCoroutine(labelsViewModel, item).delete()
                        }
                        hideSoftKeyboard()
                    }
                    3 -> {
                        // A label with no color passes an empty string as the starting color.
                        ColorPickerDialog(
                            this@LabelsActivity,
                            item.color ?: "",
                            object : ColorPickerDialog.ColorSelectedListener {
                                override fun onColorSelected(dialog: ColorPickerDialog, color: String) {
                                    // Builds a new Label from the old id and name plus the picked
                                    // color, so the list item itself is left unchanged.
                                    val coloredLabel = Label(item.id, item.name, color)
                                    // Only labels already stored get updated
                                    if (coloredLabel.id > 0L)
                                        labelsViewModel.updateLabel(coloredLabel)
                                    dialog.dismiss()
                                }
                            },
                            R.string.label_color
                        ).show()
                    }
                    else -> launch {
                        // Runs on IO through the activity scope and looks for another label with
                        // the same name, excluding this label's own id.
                        val otherLabel = labelsViewModel.findOtherLabelWithName(item.name, item.id)
                        if (otherLabel == null) {
                            labelsViewModel.updateLabel(item)
                            // Only action 0 hides the keyboard after saving; any other save
                            // action, such as 1, leaves it open.
                            if (action == 0)
                                withContext(Dispatchers.Main) {
                                    hideSoftKeyboard()
                                }
                        } else {
                            // On a duplicate name nothing is saved; the item gets an error
                            // description and a property change notice so its bound view can show
                            // the message.
                            item.apply {
                                description = getString(R.string.label_exists)
                                notifyPropertyChanged(6)
                            }
                        }
                    }
                }
            }
        })
        labelsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Scrolls to where new rows land, so a freshly created label comes into view; an
            // insert at position 0 scrolls to the top.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                findViewById<RecyclerView>(R.id.recycler_view).smoothScrollToPosition(positionStart)
            }
        })
        binding.recyclerView.adapter = labelsAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // All labels ordered by id descending, paged by 15
        LivePagedListBuilder(labelsViewModel.labelDao.getAllLabels(), 15).build().observe(this, Observer {
            labelsAdapter.submitList(it)
            // An empty list puts the keyboard on the name field right away to prompt for a first
            // label.
            if (it.isEmpty())
                findViewById<AppCompatEditText>(R.id.label_name).showSoftKeyboard()
        })

        findViewById<AppCompatImageView>(R.id.label_color).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.button_left).setImageResource(R.drawable.ic_add)
        // The left button toggles: while the name field has focus it acts as close and clears the
        // input, otherwise it opens the keyboard. The focus listener below keeps its icon in step.
        findViewById<AppCompatImageView>(R.id.button_left).setOnClickListener {
            if (findViewById<AppCompatEditText>(R.id.label_name).hasFocus())
                resetLabelInput()
            else
                findViewById<AppCompatEditText>(R.id.label_name).showSoftKeyboard()
        }
        findViewById<AppCompatImageView>(R.id.button_right).setOnClickListener {
            submitLabel()
        }

        findViewById<AppCompatEditText>(R.id.label_name).apply {
            setHint(R.string.create_new_label)
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The keyboard's Done key submits just like the right button; returning true consumes
            // the action.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitLabel()
                    true
                } else false
            }
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    this@LabelsActivity.findViewById<AppCompatImageView>(R.id.button_left).setImageResource(R.drawable.ic_close)
                } else {
                    // Losing focus also clears the typed text, so unsubmitted input is discarded.
                    resetLabelInput()
                    this@LabelsActivity.findViewById<AppCompatImageView>(R.id.button_left).setImageResource(R.drawable.ic_add)
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // noop
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit hides the previous error. The submit button shows only for
                    // non-empty text; clearing to empty makes it INVISIBLE, which keeps its layout
                    // space.
                    this@LabelsActivity.findViewById<TextView>(R.id.label_error).visibility = View.GONE
                    this@LabelsActivity.findViewById<AppCompatImageView>(R.id.button_right).visibility = if (s == null || s.isEmpty())
                        View.INVISIBLE else View.VISIBLE
                }

                override fun afterTextChanged(s: Editable?) {
                    // noop
                }
            })
        }
        val adView = findViewById<AdView>(R.id.ad_view)
        // For ad-free users the ad view is left untouched and nothing is loaded; otherwise the
        // banner loads only if ad settings allow it, and is hidden if not.
        if (!AndroidApp.isAdFree()) {
            if (AdsManager.adSettings.displayBannerAd) {
                adView.loadAd(AdRequest.Builder().build())
                adView.adListener = AdVisibilityListener(adView)
            } else {
                adView.visibility = View.GONE
            }
        }
    }

    private fun resetLabelInput() {
        findViewById<AppCompatEditText>(R.id.label_name).text?.clear()
        findViewById<TextView>(R.id.label_error).visibility = View.GONE
        hideSoftKeyboard()
    }

    private fun submitLabel() {
        // Saving runs on IO in the activity scope, so a save still pending when the activity is
        // destroyed is cancelled with job.
        launch {
            LabelSaveCoroutine(this@LabelsActivity)()
        }
    }

    override fun onDestroy() {
        // Cancels every coroutine launched through this activity's scope before the activity goes
        // away.
        job.cancel()

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
