/*
 * Dismisses the share dialog and opens a plain-text share chooser built from the note, as the
 * options direct. The title is added when enabled and non-empty. When content is enabled, a note
 * without checkboxes shares its text, and a note with checkboxes shares a bulleted list that skips
 * checked items unless they are also enabled. With content off but checked items on, only the
 * checked items are listed, using the checked-item formatter.
 */
package app.labels.ui

import android.view.View
import androidx.core.app.ShareCompat
import app.model.NoteCheckboxesLabels
import app.notes.dialog.ShareDialog
import sk.zallarix.simplenotesreminder.R
import sk.zallarix.simplenotesreminder.ui.activities.MainActivity
import unnamed.BulletFormatter

internal class ShareNoteClickListener(private val dialog: ShareDialog,
                                      private val activity: MainActivity,
                                      private val options: NoteCheckboxesLabels.ShareOptions
) : View.OnClickListener {

	override fun onClick(v: View?) {
		dialog.dismiss()
		activity.run {
			ShareCompat.IntentBuilder.from(this)
					.setChooserTitle(R.string.share_note)
					.apply {
						// A null title counts as empty, so it is skipped.
						val title = options.note.title ?: ""
						val parts: MutableList<CharSequence> = mutableListOf()
						// The title carries its own newline, so the join leaves one blank line
						// before the body.
						if (options.shareTitle.get() && title.isNotEmpty()) parts.add("$title\n")
						if (options.shareContent.get()) {
							when {
								options.checkboxes.isEmpty() -> if (options.note.text.orEmpty().isNotEmpty()) parts.add(options.note.text.orEmpty())
								else -> (if (options.shareCheckedItems.get()) options.checkboxes else options.checkboxes.filter { c -> !c.checked }).joinToString("\n", transform = BulletFormatter.FOR_ITEMS).also { parts.add(it) }
							}
						} else if (options.shareCheckedItems.get()) {
							options.checkboxes.filter { c -> c.checked }.joinToString("\n", transform = BulletFormatter.FOR_CHECKED_ITEMS).also { parts.add(it) }
						}
						// For example, title "Shop" and items "milk", "eggs" become "Shop", a
						// blank line, then the two bulleted lines. trim drops any edge newlines,
						// and empty parts give empty text.
						setText(parts.joinToString("\n").trim())
						setType("text/plain")
					}
					.intent
					.apply(::startActivity)
		}
	}
}
