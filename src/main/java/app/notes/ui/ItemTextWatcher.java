package app.notes.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.notes.entity.Checkbox;

/**
 * Copies the row's text into the item's name on every keystroke.
 */
public final class ItemTextWatcher implements TextWatcher {
    public final Checkbox item;

    public ItemTextWatcher(CheckboxAdapter.ViewHolder viewHolder, Checkbox checkbox) {
        this.item = checkbox;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Checkbox checkbox = this.item;
        // Null text is stored as an empty string, so the name is never set to null.
        String str = "";
        if (charSequence != null) {
            String obj = charSequence.toString();
            if (obj != null) {
                str = obj;
            }
        }
        checkbox.name = str;
    }
}
