/*
 * Reacts to typing in a label's name field. While the field has focus, each change clears the
 * label's description and raises a property change so bound views refresh. It also swaps the right
 * button and the colour swatch, depending on whether the name is empty.
 */
package app.notes.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding2.ItemLabelBinding;
import app.notes.entity.Label;
import kotlin.jvm.internal.Intrinsics;

public final class LabelTextWatcher implements TextWatcher {
    public final ItemLabelBinding binding;
    public final AppCompatEditText editText;
    public final Label item;

    public LabelTextWatcher(AppCompatEditText appCompatEditText, ItemLabelBinding itemLabelBinding, LabelAdapter.LabelViewHolder labelViewHolder, Label label) {
        this.editText = appCompatEditText;
        this.binding = itemLabelBinding;
        this.item = label;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while the field lacks focus, such as setting the bound name on a row that
        // is not being edited, leave the label and the views alone.
        if (this.editText.hasFocus()) {
            this.item.description = "";
            this.item.notifyPropertyChanged(6);
            boolean nameEmpty = s == null || s.length() == 0;
            // Empty name, for example after the last character is deleted: the right button hides
            // and the swatch returns.
            if (nameEmpty) {
                ImageView buttonRight = this.binding.buttonRight;
                Intrinsics.checkNotNullExpressionValue(buttonRight, "buttonRight");
                buttonRight.setVisibility(View.INVISIBLE);
                ImageView labelColor = this.binding.labelColor;
                Intrinsics.checkNotNullExpressionValue(labelColor, "labelColor");
                labelColor.setVisibility(View.VISIBLE);
                return;
            }
            ImageView buttonRight = this.binding.buttonRight;
            Intrinsics.checkNotNullExpressionValue(buttonRight, "buttonRight");
            buttonRight.setVisibility(View.VISIBLE);
            ImageView labelColor = this.binding.labelColor;
            Intrinsics.checkNotNullExpressionValue(labelColor, "labelColor");
            // GONE frees the swatch's space in the layout; the empty-name branch above uses
            // INVISIBLE for the button instead.
            labelColor.setVisibility(View.GONE);
        }
    }
}
