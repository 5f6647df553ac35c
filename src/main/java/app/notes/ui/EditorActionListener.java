/*
 * Saves a label when the keyboard's Done action is pressed in its name field.
 */
package app.notes.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.databinding2.ItemLabelBinding;
import app.notes.entity.Label;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final LabelAdapter.LabelViewHolder holder;
    public final Label item;

    public EditorActionListener(ItemLabelBinding itemLabelBinding, LabelAdapter.LabelViewHolder labelViewHolder, Label label) {
        this.holder = labelViewHolder;
        this.item = label;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false so the field handles them as usual; Done is consumed by
        // returning true.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // Action code 0 marks a save from Done; LabelFocusListener passes 1 for a save on losing
        // focus.
        LabelAdapter.LabelViewHolder.saveLabel(this.holder, this.item, 0);
        return true;
    }
}
