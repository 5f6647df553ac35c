/*
 * Switches a label row between its editing look and its resting look as the name field gains or
 * loses focus, and saves the name when editing ends.
 */
package app.notes.ui;

import android.view.View;
import android.widget.ImageView;

import app.databinding2.ItemLabelBinding;
import app.notes.entity.Label;
import kotlin.jvm.internal.Intrinsics;

import sk.zallarix.simplenotesreminder.R;

public final class LabelFocusListener implements View.OnFocusChangeListener {
    public final ItemLabelBinding binding;
    public final LabelAdapter.LabelViewHolder holder;
    public final Label item;

    public LabelFocusListener(ItemLabelBinding itemLabelBinding, LabelAdapter.LabelViewHolder labelViewHolder, Label label) {
        this.binding = itemLabelBinding;
        this.holder = labelViewHolder;
        this.item = label;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Returns at once: gaining focus changes only the left icon, and LabelTextWatcher sets
            // the other views while the user types.
            this.binding.buttonLeft.setImageResource(R.drawable.ic_delete_outline);
            return;
        }
        // Saved with action code 1 before the views are reset, so the trimmed name is in both the
        // field and the label when the listener hears of it.
        LabelAdapter.LabelViewHolder.saveLabel(this.holder, this.item, 1);
        this.binding.buttonLeft.setImageResource(R.drawable.ic_label_outline);
        ImageView buttonRight = this.binding.buttonRight;
        Intrinsics.checkNotNullExpressionValue(buttonRight, "buttonRight");
        // INVISIBLE keeps the right button's space in the layout while the colour swatch shows
        // again.
        buttonRight.setVisibility(View.INVISIBLE);
        ImageView labelColor = this.binding.labelColor;
        Intrinsics.checkNotNullExpressionValue(labelColor, "labelColor");
        labelColor.setVisibility(View.VISIBLE);
    }
}
