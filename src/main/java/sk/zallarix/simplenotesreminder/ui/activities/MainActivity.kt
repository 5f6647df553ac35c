/*
 * Shows the list of notes and lets the user narrow it by color, reminders, importance, labels and
 * search text, all held in one mutable NoteFilter. Every change to that filter ends in
 * notesViewModel.setFilter. A switchMap over the view model's filter then swaps in a new getAll
 * query, and its result is submitted to the adapter. Swiping a row deletes it with undo or opens
 * NoteActivity in copy mode, and most drawer items run only after the drawer has closed. On the
 * first start a demo label, note and reminder are written on an IO coroutine before labels load;
 * later starts load labels directly.
 */
package sk.zallarix.simplenotesreminder.ui.activities

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.notes.entity.Checkbox
import app.notes.entity.Label
import app.notes.entity.Note
import app.model.AppLock
import app.model.NoteFilter
import app.model.NoteCheckboxesLabels
import app.notes.LabelViewModel
import app.notes.NotesViewModel
import app.notes.ui.NoteListAdapter
import app.labels.ui.InterstitialActivity
import app.notes.dialog.ReminderDialog
import app.notes.dialog.ColorPickerDialog
import app.notes.core.main.dialog.ActionDialog
import app.notes.dialog.LabelsDialog
import app.notes.dialog.RateUsDialog
import app.notes.dialog.ShareDialog
import app.ads.AdsManager
import app.ads.DrawerListenerAdapter
import app.ads.ItemListener
import app.ads.Prefs
import app.ads.SwipeDeleteCallback
import app.labels.ui.DialogDismissListener
import app.labels.ui.DismissDialogListener
import app.labels.ui.RewardedAdButtonListener
import app.labels.ui.ShareNoteClickListener

import sk.zallarix.simplenotesreminder.AndroidApp
import sk.zallarix.simplenotesreminder.R
import sk.zallarix.simplenotesreminder.db.NotesDatabase
import sk.zallarix.simplenotesreminder.helpers.AlarmReceiver

/**
 * Main screen with navigation drawer and bottom bar for filtering notes.
 * Notes can be added using fab, deleted with swipe to the left and copied with swipe to the right
 */
class MainActivity : InterstitialActivity(), ItemListener, View.OnClickListener,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static entry point that lets callers outside this class show the activity's styled snackbar;
     * it only delegates to the private instance method.
     */
    companion object {
        @JvmStatic fun createSnackbar(activity: MainActivity, title: Int) = activity.createSnackbar(title)
    }
    //region variables
    private lateinit var darkModeSwitch: SwitchCompat
    /**
     * Its checked state mirrors AppLock.isPasswordSet(). It is set in showContent and read again
     * in onActivityResult when the app lock screen, started with request code 1001, returns.
     */
    private lateinit var appLockSwitch: SwitchCompat
    private lateinit var notesAdapter: NoteListAdapter
    /**
     * Assigned in showContent before anything there calls setFilter, such as updateMenuIcons or
     * the seeding coroutine; reading it earlier throws because it is lateinit.
     */
    private lateinit var notesViewModel: NotesViewModel
    /**
     * The one filter instance, mutated in place by the bottom bar buttons, the labels dialog and
     * the search listener, and passed to setFilter again after each change.
     */
    private val noteFilter = NoteFilter()

    /**
     * Filled in place by the observer in loadLabels and cleared on every emission. The same list
     * is handed to LabelsDialog and later scanned for selected entries to build noteFilter.labels.
     */
    private var labels = mutableListOf<Label>()
    /**
     * Stays null for premium users, since only the non-premium branch of showContent obtains an
     * instance.
     */
    @JvmField var rewardedVideoAd: RewardedVideoAd? = null
    private var notesLoaded = false
    /**
     * True selects a LinearLayoutManager and false a two-column staggered grid; loaded from
     * settings in showContent and flipped by the layout menu item.
     */
    private var isListLayout = true
    @JvmField var rewardDialogClosed = false
    @JvmField var rewardEarned = false
    @JvmField var adLoading = false
    /**
     * Kept so the search action can hide this item and the search view's detach callback can show
     * it again.
     */
    private var layoutTypeItem: MenuItem? = null
    /**
     * The last snackbar made by createSnackbar, so the scroll listener can dismiss it.
     */
    @JvmField var snackbar: Snackbar? = null
    /**
     * Used only by the search listener, so that pending filter updates can be cancelled as new
     * text arrives.
     */
    private val handler = Handler()
    //endregion

    //region Override Functions
    override fun showContent() {
        // The views from activity_main are reached through synthetic properties, so they can only
        // be used after this call.
        setContentView(R.layout.activity_main)
        val drawerToggle = ActionBarDrawerToggle(this, drawer_layout, R.string.open, R.string.close)

        drawer_layout.addDrawerListener(drawerToggle)
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        drawerToggle.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A switch becomes this item's action view. Clicking it runs ToggleClickListener with
        // source 0, which only schedules the theme change because the switch has already flipped
        // itself.
        navigation_view.menu.findItem(R.id.dark_mode).run {
            actionView = SwitchCompat(this@MainActivity)
            darkModeSwitch = (actionView as SwitchCompat).apply {
                isChecked = AndroidApp.getInstance().isDarkModeEnabled()
                setOnClickListener(ToggleClickListener(0, this@MainActivity))
            }
        }

        navigation_view.menu.findItem(R.id.app_lock).run {
            actionView = SwitchCompat(this@MainActivity)
            appLockSwitch = (actionView as SwitchCompat).apply {
                isChecked = AppLock.isPasswordSet()
                // Source 1 runs the app lock menu item's action instead of changing any state; the
                // checked state is read again from AppLock when the lock screen returns.
                setOnClickListener(ToggleClickListener(1, this@MainActivity))
            }
        }

        navigation_view.setNavigationItemSelectedListener(this)
        // Premium users lose the remove ads item and never get a rewarded video instance.
        if (AndroidApp.isPremium()) {
            navigation_view.menu.removeItem(R.id.remove_ads)
        } else {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this@MainActivity)
        }

        // load the layout type from the user profile
        isListLayout = AndroidApp.getInstance().getSettings().showNotesAsList

        // create RecyclerView with staggered or linear layout manager
        notesAdapter = NoteListAdapter(this)
        // Runs before the adapter is attached, so the first layout already uses the saved list or
        // grid choice.
        updateLayoutManager()
        recycler_view.adapter = notesAdapter
        // Any change of scroll state, such as a drag starting or the list settling, dismisses an
        // open snackbar and closes an expanded options row.
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                snackbar?.dismiss()
                clearSelection()
            }
        })
        // left or right swipe on a note performs removal or copy
        ItemTouchHelper(object : SwipeDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                // A position with no item ends the swipe with no action.
                val note = notesAdapter.getItem(position) ?: return
                // delete note and show a snackbar, which can undo the operation
                if (direction == ItemTouchHelper.LEFT) {
                    notesViewModel.delete(note)
                    // Undo inserts the same captured note object again through the view model.
                    val undoListener = View.OnClickListener { notesViewModel.insertNote(note) }
                    createSnackbar(R.string.note_deleted).setAction(R.string.undo, undoListener)
                }
                // reset item in adapter and open note activity with copy mode initiated
                else {
                    // A right swipe does not remove the note, so its row is redrawn 250 ms later
                    // to bring the swiped-away view back into place.
                    Handler().postDelayed({ notesAdapter.notifyItemChanged(position) }, 250)
                    val intent = Intent(this@MainActivity, NoteActivity::class.java).apply {
                        // NoteActivity gets the note id with copy_mode set to true; openNote sends
                        // display_interstitial_ad instead.
                        putExtra("note_id", note.note.id)
                        putExtra("copy_mode", true)
                    }
                    startActivity(intent)
                }
            }
        }).attachToRecyclerView(recycler_view)

        // setup view model
        notesViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(NotesViewModel::class.java)
        // Each filter set on the view model replaces the previous getAll source, so only results
        // for the latest filter reach the adapter.
        Transformations.switchMap(notesViewModel.filter) { filter ->
            notesViewModel.getAll(filter)
        }.observe(this, Observer {
            notesAdapter.submitList(it)
            notesLoaded = true
            // If the content height minus the bar height fits inside the list, the list cannot
            // scroll far enough to reveal a hidden bottom bar, so the bar is slid up. Example:
            // range 1600, bar 150, view 1500 gives 1450 <= 1500, so the bar is shown.
            if (recycler_view.computeVerticalScrollRange() - bottom_app_bar.height <= recycler_view.height) {
                bottom_app_bar.behavior.slideUp(bottom_app_bar)
            }
        })

        // setup first demo note, otherwise load labels
        if (Prefs.preferences.getBoolean("first_app_start", true)) {
            // commit writes the flag synchronously before seeding starts, so any later start takes
            // the loadLabels branch, even if seeding has not finished.
            Prefs.editor.putBoolean("first_app_start", false).commit()
            GlobalScope.launch(Dispatchers.IO) {
                // seedData calls loadLabels itself on the main thread after its inserts, so this
                // branch does not load labels here.
                seedData()
            }
        } else {
            loadLabels()
        }
        // Must follow the view model's creation: it calls setFilter, which starts the first query,
        // and paints the bottom bar icons.
        updateMenuIcons()

        // setup listeners
        menu_color.setOnClickListener(this)
        menu_notify_me.setOnClickListener(this)
        menu_important.setOnClickListener(this)
        menu_labels.setOnClickListener(this)
        fab_add_note.setOnClickListener(this)

        // show dialog to rate us
        val isRateUsDisabled =
            Prefs.getBoolean("rate_us_dialog_disabled")

        if (!isRateUsDisabled) {
            // The counter starts at 1 and rises on every showContent call. The dialog appears when
            // the value read is 5 or a multiple of 15, for example on the 5th, 15th, 30th and 45th
            // calls.
            val counter = Prefs.getInt("rate_us_dialog_counter", 1)
            Prefs.putInt("rate_us_dialog_counter", counter + 1)

            if (counter == 5 || counter % 15 == 0) {
                // Shown one second later rather than at once.
                Handler().postDelayed({
                    RateUsDialog(this).show()
                }, 1000)
            }
        }
    }

    override fun onBackPressed() {
        // close drawer instead of exiting
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        // A null view matches no branch and does nothing.
        when (view?.id) {
            R.id.menu_color -> {
                // The dialog opens with the current filter color. Picking a color stores its
                // string in the filter and re-queries through updateMenuIcons.
                ColorPickerDialog(
                    this,
                    noteFilter.color,
                    object : ColorPickerDialog.ColorSelectedListener {
                        override fun onColorSelected(colorDialog: ColorPickerDialog, color: String) {
                            colorDialog.dismiss()
                            noteFilter.color = color
                            updateMenuIcons()
                        }
                    },
                    R.string.note_color
                ).show()
            }

            R.id.menu_notify_me -> {
                // Each tap flips the reminder criterion; updateMenuIcons both re-queries and swaps
                // the icon.
                noteFilter.notify = !noteFilter.notify
                updateMenuIcons()
            }

            R.id.menu_important -> {
                noteFilter.important = !noteFilter.important
                updateMenuIcons()
            }

            R.id.menu_labels -> {
                // The dialog works on the shared labels list. On confirm, the filter takes every
                // label whose selected flag is set, and an empty result brings back the outline
                // icon.
                val labelDialog = LabelsDialog.newInstance(labels, true, null,
                    object : LabelsDialog.LabelsListener {
                        override fun onLabelChosen(color: String) {
                            noteFilter.labels = labels.filter { it.selected }
                            updateMenuIcons()
                        }

                        override fun onCancel() {
                        }
                    })

                labelDialog.show(supportFragmentManager, null)
            }

            // Id 0 opens the editor for a new note.
            R.id.fab_add_note -> openNote(0L)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu?.findItem(R.id.search)?.actionView as SearchView

        // setup search view query listener
        searchView.apply {
            // Ties the search view to this activity's searchable configuration from the
            // SearchManager.
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            queryHint = getString(R.string.search_hint)
            setOnQueryTextListener(searchListener)
            // The search view detaches when it collapses, and the layout item that the search
            // action hid is shown again.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {
                }

                override fun onViewDetachedFromWindow(v: View?) {
                    layoutTypeItem?.isVisible = true
                }
            })
        }

        layoutTypeItem = menu?.findItem(R.id.layout_type)

        // The icon shows the layout a tap will switch to: the grid shows ic_list, and the list
        // keeps the icon from the menu resource.
        if (!AndroidApp.getInstance().getSettings().showNotesAsList) layoutTypeItem?.setIcon(R.drawable.ic_list)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button toggles the drawer instead of navigating back, and first closes any
            // expanded options row.
            android.R.id.home -> {
                clearSelection()
                if (drawer_layout.isDrawerOpen(GravityCompat.START))
                    drawer_layout.closeDrawer(GravityCompat.START)
                else
                    drawer_layout.openDrawer(GravityCompat.START)
            }

            R.id.search -> {
                clearSelection()
                if (drawer_layout.isDrawerOpen(GravityCompat.START))
                    drawer_layout.closeDrawer(GravityCompat.START)

                // Hidden while searching; the attach state listener set in onCreateOptionsMenu
                // shows it again.
                layoutTypeItem?.isVisible = false
            }

            // switch layout type to linear or staggered, reload the list and update profile storage
            R.id.layout_type -> {
                isListLayout = !isListLayout
                updateLayoutManager()

                // Clearing the list and then setting the same filter again makes the rows load
                // anew under the new layout manager.
                notesAdapter.submitList(null)
                notesViewModel.setFilter(noteFilter)

                item.setIcon(if (isListLayout) R.drawable.ic_dashboard else R.drawable.ic_list)
                // The choice is saved, so the next showContent and onCreateOptionsMenu start with
                // it.
                val userProfile = AndroidApp.getInstance().getSettings()
                userProfile.showNotesAsList = isListLayout
                userProfile.save()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onItemSelected(note: Any) {
        // Items that are not Note are ignored.
        if (note !is Note) return
        openNote(note.id)
    }

    override fun onItemSelectedAt(note: Any, action: Int) {
        when (action) {
            // archive and cancel alarm if exists
            0 -> {
                if (note !is Note) return
                // Finds the row by note id, searching from the end. The index is -1 when the list
                // is null or lacks the note, and then no view holder is found.
                val noteIndex =
                    notesAdapter.currentList?.indexOfLast { it.note.id == note.id } ?: -1
                // With a reminder on, the reminder dialog decides the outcome; otherwise the note
                // is saved and any alarm is cancelled at once.
                if (note.notify.get()) {
                    ReminderDialog(this, note, object : ReminderDialog.ReminderListener {
                        override fun onReminderChanged(dialog: ReminderDialog) {
                            // Saves the note object after the dialog has edited it.
                            notesViewModel.updateNote(note)
                            dialog.dismiss()
                            val noteToDisable =
                                recycler_view.findViewHolderForAdapterPosition(noteIndex) as NoteListAdapter.NoteViewHolder?
                            noteToDisable?.binding?.moreOptions?.visibility = View.GONE
                            // notify is read again after confirmation. The alarm is set or
                            // cancelled according to its value at that point.
                            if (note.notify.get())
                                AlarmReceiver.scheduleAlarm(this@MainActivity, note)
                            else
                                AlarmReceiver.cancelAlarm(this@MainActivity, note)
                        }
                    }).show()
                } else {
                    // Collapses the options panel of the row if it is on screen, then saves.
                    val noteToDisable =
                        recycler_view.findViewHolderForAdapterPosition(noteIndex) as NoteListAdapter.NoteViewHolder?
                    noteToDisable?.binding?.moreOptions?.visibility = View.GONE
                    notesViewModel.updateNote(note)
                    AlarmReceiver.cancelAlarm(this@MainActivity, note)
                }
            }

            // toggle important
            1 -> notesViewModel.updateNote(note as Note)

            // open share dialog
            2 -> {
                // Share options come from a note together with its checkboxes and labels, so this
                // action needs a NoteCheckboxesLabels item, while action 0 takes a Note.
                val shareOptions = (note as NoteCheckboxesLabels).ShareOptions()
                val shareDialog = ShareDialog(this@MainActivity, shareOptions)
                shareDialog.show()
                // The button is looked up after show, because a dialog's content view is created
                // when it is first shown.
                val shareButton = shareDialog.findViewById<MaterialButton>(R.id.button_share)
                shareButton.setOnClickListener(ShareNoteClickListener(shareDialog, this@MainActivity, shareOptions))
            }
        }
        return
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // set listener to navigation drawer in order to perform actions on close
        drawer_layout.addDrawerListener(object : DrawerListenerAdapter() {
            override fun onDrawerClosed(drawerView: View) {
                // dark mode was handled when tapped
                if (item.itemId != R.id.dark_mode) handleMenuItem(item)
                drawer_layout.removeDrawerListener(this)
            }
        })

        // handle dark mode switch directly (not on drawer close)
        if (item.itemId == R.id.dark_mode)
            handleMenuItem(item)
        else
            drawer_layout.closeDrawer(GravityCompat.START)
        // Returning false leaves the item unmarked as selected in the drawer.
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1001 is the request code that handleMenuItem uses for the app lock screen. Afterwards
        // the switch follows whether a password exists, whatever resultCode is.
        if (requestCode == 1001)
            appLockSwitch.isChecked = AppLock.isPasswordSet()

    }

    override fun onResume() {
        super.onResume()
        // Skips the update if onResume runs before showContent has created the switch; otherwise
        // it re-syncs the switch with the current theme setting.
        if (::darkModeSwitch.isInitialized)
            darkModeSwitch.isChecked = AndroidApp.getInstance().isDarkModeEnabled()
    }

    //endregion

    //region Additional Functions
    /**
     * Open note activity with note id and interstitial ad parameter.
     */
    private fun openNote(noteId: Long) {
        // Closes any expanded row before leaving. The ad flag is computed now and travels in the
        // intent.
        clearSelection()
        val intent = Intent(this, NoteActivity::class.java).apply {
            putExtra("note_id", noteId)
            putExtra("display_interstitial_ad", AdsManager.INSTANCE.shouldShowInterstitial(false))
        }
        startActivity(intent)
    }

    /**
     * To remove persistent highlight after selection, must go through notes and disable selection
     */
    private fun clearSelection() {
        try {
            // Only the first row with its options shown is closed. Any exception, including the
            // one thrown while notesAdapter is not yet initialized, is ignored.
            val item = notesAdapter.currentList?.firstOrNull { it.moreOptionsShown.get() }
            item?.moreOptionsShown?.set(false)
        } catch (e: Exception) {

        }
    }

    /**
     * Load labels from database and show the labels icon in the bottom navigation bar when there are any.
     * Also setup observer.
     */
    private fun loadLabels() {
        val labelViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(LabelViewModel::class.java)
        labelViewModel.labels.observe(this, Observer { labelList ->
            labels.clear()

            // An empty list leaves labels empty and does not change the icon's visibility.
            if (labelList.isNotEmpty()) {
                labels.addAll(labelList)
                menu_labels.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Update icons and filter values in the bottom navigation bar.
     * Reload data from view model.
     */
    private fun updateMenuIcons() {
        // Every icon refresh also applies the filter again, so callers use this one call both to
        // re-query and to repaint.
        notesViewModel.setFilter(noteFilter)

        // An empty color string paints the default text color; any other string goes to
        // Color.parseColor, so it must be in a form that method accepts, such as #RRGGBB.
        menu_color.setColorFilter(
            if (noteFilter.color.isEmpty()) ContextCompat
                .getColor(AndroidApp.getInstance(), R.color.text_default)
            else
                Color.parseColor(noteFilter.color)
        )

        menu_notify_me.apply {
            setImageResource(if (noteFilter.notify) R.drawable.ic_notifications_active else R.drawable.ic_notifications_off)
            setColorFilter(
                ContextCompat
                    .getColor(
                        AndroidApp.getInstance(),
                        if (noteFilter.notify) R.color.icon_active else R.color.text_default
                    )
            )
        }

        menu_important.apply {
            setImageResource(if (noteFilter.important) R.drawable.ic_star else R.drawable.ic_star_border)
            setColorFilter(
                ContextCompat
                    .getColor(
                        AndroidApp.getInstance(),
                        if (noteFilter.important) R.color.colorAccent else R.color.text_default
                    )
            )
        }

        // A filled label icon means at least one label is in the filter.
        menu_labels.setImageResource(if (noteFilter.labels.isEmpty()) R.drawable.ic_label_outline else R.drawable.ic_label)
    }

    /**
     * RecyclerView uses LinearLayoutManager for the list layout,
     * otherwise StaggeredGridLayoutManager with two columns.
     */
    private fun updateLayoutManager() {
        val layoutManager = if (isListLayout) LinearLayoutManager(
            this
        ) else StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recycler_view.layoutManager = layoutManager
    }

    /**
     * Switches the app theme shortly after the dark mode switch was toggled.
     */
    fun toggleDarkModeDelayed() {
        // Posted 200 ms later rather than run at once; both the switch click and the drawer item
        // end up here.
        Handler().postDelayed({ AndroidApp.getInstance().toggleDarkMode() }, 200)
    }

    private fun handleMenuItem(item: MenuItem) {
        when (item.itemId) {
            // Opens the link stored in string resources with any app that handles ACTION_VIEW.
            R.id.privacy_policy -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.privacy_link))
                )
            )

            R.id.dark_mode -> {
                // Reached only from a tap on the drawer row, where the switch has not flipped
                // itself, so it is flipped here to match the theme change.
                darkModeSwitch.isChecked = !darkModeSwitch.isChecked
                toggleDarkModeDelayed()
            }

            R.id.app_lock -> {
                // The mode sent depends on whether a password already exists; AppLockActivity
                // reads the value.
                val mode = if (AppLock.isPasswordSet()) {
                    3
                } else {
                    0
                }

                val intent = Intent(this, AppLockActivity::class.java).apply {
                    putExtra("mode", mode)
                    putExtra("display_interstitial_ad", AdsManager.INSTANCE.shouldShowInterstitial(false))
                }
                // The result comes back to onActivityResult under request code 1001.
                startActivityForResult(intent, 1001)
            }

            R.id.edit_labels -> {
                val intent = Intent(this@MainActivity, LabelsActivity::class.java).apply {
                    putExtra("display_interstitial_ad", AdsManager.INSTANCE.shouldShowInterstitial(false))
                }
                startActivity(intent)
            }

            R.id.personalize -> {
                val intent = Intent(this@MainActivity, PersonalizeActivity::class.java).apply {
                    putExtra("display_interstitial_ad", AdsManager.INSTANCE.shouldShowInterstitial(false))
                }
                startActivity(intent)
            }

            R.id.invite_friends -> {
                val inviteIntent =
                    ShareCompat.IntentBuilder.from(this).apply {
                        setType("text/plain")
                        setText(getString(R.string.invite_friends_text))
                        setChooserTitle(R.string.invite_friends_title)
                    }.intent
                startActivity(inviteIntent)
            }

            R.id.rate_us -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.play_store_link))
                )
            )

            R.id.support -> {
                val to = getString(R.string.support_email)
                val subject = getString(R.string.app_name)
                // Only the subject is encoded; the address is inserted as it stands. Example: a
                // subject with spaces gets %20 in place of each space.
                val mailto = "mailto:$to?subject=" + Uri.encode(subject)

                // ACTION_SENDTO with a mailto URI reaches apps that handle email addresses; the
                // chooser is given an empty title.
                val selectorIntent = Intent(Intent.ACTION_SENDTO)
                selectorIntent.data = Uri.parse(mailto)

                Intent.createChooser(selectorIntent, "").also { intent ->
                    startActivity(intent)
                }
            }

            R.id.terms_and_conditions -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.terms_link))
                )
            )

            R.id.remove_ads -> {
                // This is reset each time the dialog opens. Closing the dialog sets it, so a video
                // that loads after Cancel or Back is never shown.
                rewardDialogClosed = false
                // The dialog is shown before its buttons are looked up, because they exist only
                // after show.
                val dialog = ActionDialog(this, R.string.remove_ads, R.string.remove_ads_text)
                dialog.show()
                dialog.findViewById<MaterialButton>(R.id.dialog_button_positive).apply {
                    setText(R.string.remove_ads)
                    setOnClickListener(RewardedAdButtonListener(this, dialog, this@MainActivity))
                }
                dialog.findViewById<MaterialButton>(R.id.dialog_button_negative).apply {
                    visibility = View.VISIBLE
                    setText(R.string.cancel)
                    setOnClickListener(DismissDialogListener(dialog))
                }
                // the rewarded video is loaded from the positive button and shown once loaded,
                // unless the dialog was closed before
                dialog.setOnDismissListener(DialogDismissListener(this))
            }
        }
    }

    /**
     * Debounces typing: each change cancels any pending update on the shared handler and schedules
     * a new one 250 ms later. Typing a, ab, abc within 250 ms runs a single update with abc, and a
     * null text is stored as an empty string.
     */
    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                noteFilter.searchQuery = newText ?: ""
                notesViewModel.setFilter(noteFilter)
            }, 250)
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            // Submitting adds nothing, because filtering already follows the text; returning true
            // stops the search view's default submit handling.
            return true
        }
    }

    /**
     * Public wrapper around findViewById for callers outside this class.
     */
    fun findView(id: Int): View = findViewById(id)

    /**
     * Initializes snackbar with specific duration and fab as anchor view.
     */
    private fun createSnackbar(title: Int): Snackbar {
        // 5000 is a custom duration in milliseconds, five seconds.
        val snackbar = Snackbar.make(coordinator_layout, title, 5000)
        val color = ContextCompat
            .getColor(this, R.color.colorAccent)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
        val textColor = ContextCompat
            .getColor(this, android.R.color.white)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)

        // Anchoring to the add button puts the snackbar above it.
        snackbar.anchorView = fab_add_note

        snackbar.show()
        // Stored so the scroll listener can dismiss it.
        this.snackbar = snackbar
        return snackbar
    }

    /**
     * Seed function is called at the first start to initialize demo note with a scheduled reminder.
     * Runs on Dispatchers.IO.
     */
    private suspend fun seedData() {
        // Runs on an IO thread, so the database work happens here, while loadLabels is switched
        // back to the main thread at the end.
        val labelDao = NotesDatabase.getInstance(application).labelDao
        val guideLabel = Label(0L, "Guide", "#96f4c6")
        labelDao.insert(guideLabel)

        // Id 1, with notify already on and a reminder time 300000 ms (five minutes) after seeding;
        // the other constructor values are passed as given.
        val note = Note(
            1L,
            "Quick Tour",
            "",
            ObservableField("#96f4c6"),
            true,
            ObservableBoolean(true),
            ObservableLong(System.currentTimeMillis() + 300000),
            null, null, null, null, null, 3968
        )

        val checklist = listOf(
            Checkbox(0L, 0L, "Swipe right to copy.", false),
            Checkbox(0L, 0L, "Swipe left to delete. Deletion can be undone.", false),
            Checkbox(0L, 0L, "Tap on notification date to edit/remove reminder.", false),
            Checkbox(
                0L, 0L, "Use bottom navigation bar to filter your notes by color/importance/labels/active reminders.", false
            ),
            Checkbox(
                0L, 0L, "Create/edit labels from menu or in the detail of note.", false
            ),
            Checkbox(
                0L, 0L, "Note is saved automatically when returning from detail.", false
            ),
            Checkbox(0L, 0L, "Yay! My first note :)", true)
        )

        // Links the demo note to a label with id 1 and the same name as the label inserted above
        // with id 0.
        val noteLabels = listOf(Label(1L, "Guide", ""))

        val noteData = NoteCheckboxesLabels(note, checklist, emptyList(), noteLabels)

        // Inserts through the same view model whose query feeds the list, then schedules the
        // note's alarm.
        notesViewModel.insertNote(noteData)
        AlarmReceiver.scheduleAlarm(this, noteData.note)

        // LiveData observers must be added on the main thread, hence the switch before loadLabels.
        withContext(Dispatchers.Main) {
            loadLabels()
        }
    }
//endregion
}
