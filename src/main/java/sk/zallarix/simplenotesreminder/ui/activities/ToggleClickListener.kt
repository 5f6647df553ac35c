package sk.zallarix.simplenotesreminder.ui.activities

import android.view.View

import kotlinx.android.synthetic.main.activity_main.*

import sk.zallarix.simplenotesreminder.R

/**
 * Source 0 toggles dark mode and source 1 runs the app lock item. activity must be a MainActivity.
 */
class ToggleClickListener(private val source: Int, private val activity: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (source) {
            0 -> (activity as MainActivity).toggleDarkModeDelayed()
            1 -> (activity as MainActivity).navigation_view.menu.performIdentifierAction(
                R.id.app_lock, 0)
            else -> throw NullPointerException()
        }
    }
}
