/*
 * Copies a row's check box state into its Checkbox item as the user toggles it. Only the in-memory
 * flag changes, and the holder argument is not kept.
 */
package app.notes.ui;

import android.widget.CompoundButton;

import app.notes.entity.Checkbox;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Checkbox item;

    public CheckedChangeListener(CheckboxAdapter.ViewHolder viewHolder, Checkbox item) {
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.item.checked = isChecked;
    }
}
