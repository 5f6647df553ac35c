/*
 * Saves the label typed into the labels screen's name field, unless the view model finds another
 * label with the same trimmed name. On a duplicate it puts the trimmed text back, focuses the
 * field and shows the error text, all on the main thread. Otherwise it resets the input on the
 * main thread, then 50 ms later inserts the new label from an IO coroutine in the view model's
 * scope.
 */
package app.labels.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import app.databinding.ResourceIds
import app.notes.LabelInsertCoroutine
import app.notes.entity.Label
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.zallarix.simplenotesreminder.R
import sk.zallarix.simplenotesreminder.ui.activities.LabelsActivity

internal class LabelSaveCoroutine(private val activity: LabelsActivity) {

	suspend operator fun invoke() {
		val labelName = labelName().text.toString().trim()
		// A non-null result means the name is already taken, so nothing is inserted.
		val label = LabelsActivity.getViewModel(activity).findOtherLabelWithName(labelName, 0)
		if (label != null) {
			withContext(Dispatchers.Main) {
				labelName().apply {
					// Writes back the trimmed text, so leading and trailing spaces disappear from
					// the field.
					setText(labelName)
					requestFocus()
				}
				labelError().apply {
					setText(R.string.label_exists)
					visibility = View.VISIBLE
				}
			}
		} else {
			withContext(Dispatchers.Main) {
				LabelSaveRefresh(activity)()
			}
			// Insert the new label shortly after the input has been reset
			Handler(Looper.getMainLooper()).postDelayed({
				// Uses the labelName captured before the reset, so the label keeps the typed name
				// even though the field has been cleared.
				val viewModel = LabelsActivity.getViewModel(activity)
				val newLabel = Label(0, labelName, "")
				viewModel.viewModelScope.launch(Dispatchers.IO) {
					LabelInsertCoroutine(viewModel, newLabel).insert()
				}
			}, 50)
		}
	}

	/**
	 * Views are looked up again on each call instead of being held as fields.
	 */
	private fun labelError() = activity.findViewById<TextView>(ResourceIds.label_error)
	private fun labelName() = activity.findViewById<AppCompatEditText>(ResourceIds.label_name)
}
