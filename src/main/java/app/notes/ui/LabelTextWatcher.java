package app.notes.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding2.ItemLabelBinding;
import app.notes.entity.Label;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the label while the user types and swaps which button is visible, depending on whether
 * the name is empty.
 */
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
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Text set while the field lacks focus, as when a row is bound, leaves the label and
        // buttons untouched.
        if (this.editText.hasFocus()) {
            this.item.description = "";
            this.item.notifyPropertyChanged(6);
            // Null and empty text are treated alike.
            int i5 = charSequence == null || charSequence.length() == 0 ? 1 : 0;
            if (i5 != 0) {
                ImageView imageView = this.binding.buttonRight;
                Intrinsics.checkNotNullExpressionValue(imageView, "buttonRight");
                // With an empty name the right button is hidden but keeps its space, and the
                // colour view shows.
                imageView.setVisibility(4);
                ImageView imageView2 = this.binding.labelColor;
                Intrinsics.checkNotNullExpressionValue(imageView2, "labelColor");
                imageView2.setVisibility(0);
                return;
            }
            ImageView imageView3 = this.binding.buttonRight;
            Intrinsics.checkNotNullExpressionValue(imageView3, "buttonRight");
            imageView3.setVisibility(0);
            ImageView imageView4 = this.binding.labelColor;
            Intrinsics.checkNotNullExpressionValue(imageView4, "labelColor");
            // With any text the colour view is GONE and takes no space, while the right button
            // shows.
            imageView4.setVisibility(8);
        }
    }
}
