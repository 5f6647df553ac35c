/*
 * Tracks focus on a checklist row's name field: the item's focused flag follows the field, and
 * gaining focus puts the cursor after the last character.
 */
package app.notes.ui;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ObservableBoolean;

import app.notes.entity.Checkbox;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final AppCompatEditText editText;
    public final Checkbox item;

    public EditTextFocusListener(AppCompatEditText appCompatEditText, CheckboxAdapter.ViewHolder viewHolder, Checkbox checkbox) {
        this.editText = appCompatEditText;
        this.item = checkbox;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Mirror the focus state into the item's observable flag, notifying only on change
        ObservableBoolean focused = this.item.focused;
        if (hasFocus != focused.get()) {
            focused.set(hasFocus);
        }
        if (hasFocus) {
            Editable text = this.editText.getText();
            String content;
            int length;
            // Null text counts as length 0, so setSelection gets 0. For "milk" the cursor goes to
            // 4.
            if (text != null && (content = text.toString()) != null) {
                length = content.length();
            } else {
                length = 0;
            }
            this.editText.setSelection(length);
        }
    }
}
