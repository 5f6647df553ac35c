/*
 * Handles the left button of a label row by reporting the label to the adapter's listener with
 * action code 2.
 */
package app.notes.ui;

import android.view.View;

import app.databinding2.ItemLabelBinding;
import app.notes.entity.Label;

public final class LabelClickListener implements View.OnClickListener {
    public final ItemLabelBinding binding;
    public final LabelAdapter.LabelViewHolder holder;
    public final Label item;

    public LabelClickListener(ItemLabelBinding itemLabelBinding, LabelAdapter.LabelViewHolder labelViewHolder, Label label) {
        this.binding = itemLabelBinding;
        this.holder = labelViewHolder;
        this.item = label;
    }

    @Override
    public final void onClick(View view) {
        // The left button only acts while the name is being edited
        if (this.binding.labelName.hasFocus()) {
            // Code 2 is sent only while LabelFocusListener shows the delete icon on this button,
            // since both follow the name field's focus.
            this.holder.adapter.listener.onItemSelectedAt(this.item, 2);
        }
    }
}
