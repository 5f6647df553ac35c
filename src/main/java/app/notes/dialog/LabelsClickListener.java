/*
 * Handles the labels dialog buttons by index: 0 dismisses and reports a cancel, 1 reports the
 * colour of the first marked picker entry, and 2 unchecks every label and reports an empty colour
 * before dismissing.
 */
package app.notes.dialog;

import android.view.View;

import app.notes.entity.Label;
import app.model.NoteColor;

import java.util.Iterator;

public final class LabelsClickListener implements View.OnClickListener {
	public final int index;
	public final Object target;

	@Override
	public final void onClick(View view) {
		LabelsDialog.LabelsListener listener;
		switch (index) {
			case 0:
				// Dismisses the dialog
				((LabelsDialog) this.target).dismiss();
				listener = ((LabelsDialog) this.target).listener;
				if (listener != null) {
					listener.onCancel();
				}

				break;
			case 1:
				LabelsDialog dialog = (LabelsDialog) this.target;

				if ((listener = dialog.listener) != null) {
					NoteColor selected = null;
					Iterator<NoteColor> colorIterator = dialog.colorsAdapter.getColors().iterator();

					while (colorIterator.hasNext()) {
						NoteColor color = colorIterator.next();
						if (color.selected) {
							selected = color;
							break;
						}
					}

					// With no marked entry, or a marked entry whose colour is null, the listener
					// receives an empty string.
					String newColor = "";
					if (selected != null && selected.color != null) {
						newColor = selected.color;
					}
					listener.onLabelChosen(newColor);
				}

				dialog.dismiss();
				break;
			case 2:
				// Clearing selected on the shared Label objects also clears it for the caller,
				// since the dialog holds the same references.
				Iterator<Label> labelIterator = ((LabelsDialog) this.target).labels.iterator();

				while (labelIterator.hasNext()) {
					labelIterator.next().selected = false;
				}

				listener = ((LabelsDialog) this.target).listener;
				if (listener != null) {
					listener.onLabelChosen("");
				}

				((LabelsDialog) this.target).dismiss();
				break;
			default:
				throw null;
		}

	}

	public LabelsClickListener(int index, Object target) {
		this.index = index;
		this.target = target;
	}
}
