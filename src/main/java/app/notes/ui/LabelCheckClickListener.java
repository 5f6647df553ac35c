/*
 * Toggles a label's selection when its row is tapped and keeps the row's check box showing the new
 * state. It then tells the adapter's listener which label changed.
 */
package app.notes.ui;

import android.view.View;
import android.widget.CheckBox;

import app.databinding2.ItemLabelCheckboxBinding;
import app.notes.entity.Label;
import kotlin.jvm.internal.Intrinsics;

public final class LabelCheckClickListener implements View.OnClickListener {
    public final ItemLabelCheckboxBinding binding;
    public final LabelCheckboxAdapter.ViewHolder holder;
    public final Label item;

    public LabelCheckClickListener(ItemLabelCheckboxBinding itemLabelCheckboxBinding, LabelCheckboxAdapter.ViewHolder viewHolder, Label label) {
        this.binding = itemLabelCheckboxBinding;
        this.holder = viewHolder;
        this.item = label;
    }

    @Override
    public final void onClick(View view) {
        // XOR with true flips the flag: false becomes true and true becomes false.
        this.item.selected ^= true;
        CheckBox checkBox = this.binding.checkBox;
        Intrinsics.checkNotNullExpressionValue(checkBox, "checkbox");
        checkBox.setChecked(this.item.selected);
        // Called after the flag and the check box are updated, so the listener sees the new
        // selection.
        this.holder.adapter.clickListener.onItemSelected(this.item);
    }
}
