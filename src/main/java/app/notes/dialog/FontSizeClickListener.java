/*
 * Dispatches clicks from the font size dialog by index: 0 to 2 toggle the title, text or checkbox
 * section, 3 closes the dialog, and 4 copies the dialog's chosen sizes onto the note before
 * closing.
 */
package app.notes.dialog;

import android.view.View;

public final class FontSizeClickListener implements View.OnClickListener {
	public final int index;
	public final Object target;

	@Override
	public final void onClick(View view) {
		switch (index) {
			case 0:
				FontSizeDialog.changeFontSize((FontSizeDialog) this.target, 1);
				break;
			case 1:
				FontSizeDialog.changeFontSize((FontSizeDialog) this.target, 2);
				break;
			case 2:
				FontSizeDialog.changeFontSize((FontSizeDialog) this.target, 3);
				break;
			case 3:
				((FontSizeDialog) this.target).dismiss();
				break;
			// Saving writes all three working sizes to the note, so sizes never edited keep the
			// values the dialog started with.
			case 4:
				((FontSizeDialog) this.target).note.titleFontSize.set(((FontSizeDialog) this.target).fontSizes.titleFontSize.get());
				((FontSizeDialog) this.target).note.textFontSize.set(((FontSizeDialog) this.target).fontSizes.textFontSize.get());
				((FontSizeDialog) this.target).note.checkboxFontSize.set(((FontSizeDialog) this.target).fontSizes.checkboxesFontSize.get());
				((FontSizeDialog) this.target).dismiss();
				break;
			default:
				throw null;
		}
	}

	public FontSizeClickListener(int index, Object target) {
		this.index = index;
		this.target = target;
	}
}
