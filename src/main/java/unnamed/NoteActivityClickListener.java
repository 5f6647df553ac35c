/*
 * Sends a click to one static NoteActivity action chosen by kind: 0 opens the notify dialog, 1
 * toggles checkbox mode and 2 shows note details. Any other kind throws NullPointerException when
 * clicked.
 */
package unnamed;

import android.view.View;

import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

public final class NoteActivityClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object and cast on every click, so it must be a NoteActivity.
     */
    public final Object activity;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                NoteActivity.showNoteDetails((NoteActivity) this.activity);
                return;
            }
            NoteActivity.toggleCheckboxMode((NoteActivity) this.activity);
            return;
        }
        NoteActivity.openNotifyDialog((NoteActivity) this.activity);
    }

    /**
     * Does no validation here; a bad kind only fails at click time.
     */
    public NoteActivityClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
