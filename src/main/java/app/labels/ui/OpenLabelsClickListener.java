/*
 * Click handler that opens the label picker of the note screen it was created for, through
 * NoteActivity.openLabels.
 */
package app.labels.ui;

import android.view.View;

import app.model.NoteCheckboxesLabels;
import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

public final class OpenLabelsClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public OpenLabelsClickListener(NoteActivity activity, NoteCheckboxesLabels ncl) {
      this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
      NoteActivity.openLabels(activity);
    }
  }
