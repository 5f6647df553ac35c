/*
 * Handles a click on a label row, with kind choosing the action: kind 0 saves the payload label
 * through the row's view holder, and kind 1 reports it to the adapter's listener with action code
 * 3.
 */
package unnamed;

import android.view.View;

import app.notes.entity.Label;
import app.notes.ui.LabelAdapter;

public final class LabelButtonClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a LabelAdapter.LabelViewHolder, and payload a Label, or the casts fail with
     * ClassCastException on click.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            ((LabelAdapter.LabelViewHolder) this.target).adapter.listener.onItemSelectedAt((Label) this.payload, 3);
            return;
        }
        LabelAdapter.LabelViewHolder.saveLabel((LabelAdapter.LabelViewHolder) this.target, (Label) this.payload, 0);
    }

    /**
     * Stores the arguments unchecked, so a wrong kind or type shows up only when the view is
     * clicked.
     */
    public LabelButtonClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
