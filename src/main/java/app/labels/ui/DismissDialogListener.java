/*
 * Click handler that dismisses the action dialog it was built with, whatever view it is attached
 * to.
 */
package app.labels.ui;

import android.view.View;

import app.notes.core.main.dialog.ActionDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final ActionDialog dialog;
    public DismissDialogListener(ActionDialog dialog) {
      this.dialog = dialog;
    }
    @Override
    public final void onClick(final View v) {
      dialog.dismiss();
    }
  }
