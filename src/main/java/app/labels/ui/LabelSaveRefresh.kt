/*
 * Resets the labels screen's name input and is run on the main thread by LabelSaveCoroutine.
 */
package app.labels.ui

import sk.zallarix.simplenotesreminder.ui.activities.LabelsActivity

internal class LabelSaveRefresh(private val activity: LabelsActivity) {

	operator fun invoke() {
		LabelsActivity.resetLabelInput(activity)
	}
}
