/*
 * Keeps a checklist item's name equal to the text of its row's name field after every edit.
 */
package app.notes.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.notes.entity.Checkbox;

public final class ItemTextWatcher implements TextWatcher {
    public final Checkbox item;

    public ItemTextWatcher(CheckboxAdapter.ViewHolder viewHolder, Checkbox checkbox) {
        this.item = checkbox;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null text falls back to an empty name, so name is never set to null here.
        String name = "";
        if (s != null) {
            String text = s.toString();
            if (text != null) {
                name = text;
            }
        }
        // This runs in onTextChanged, so the name already holds each keystroke before
        // afterTextChanged runs.
        this.item.name = name;
    }
}
