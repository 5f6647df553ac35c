/*
 * Shares the view fields and label variable of the item_label layout with its concrete binding,
 * which must implement setLabel(). inflate() inflates item_label through the default binding
 * component and casts the result. That cast throws ClassCastException unless the layout's binding
 * is a subclass of this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.notes.entity.Label;
import sk.zallarix.simplenotesreminder.R;

/**
 * Base for a label row with two buttons, a colour icon, an error text and an input. The views are
 * fixed at construction.
 */
public abstract class ItemLabelBinding extends ViewDataBinding {

    public final AppCompatImageView buttonLeft;
    public final AppCompatImageView buttonRight;
    public final AppCompatImageView labelColor;
    public final TextView labelError;
    public final AppCompatEditText labelName;

    /**
     * Written by the subclass's setLabel() and read in its executeBindings().
     */
    public Label label;

    public ItemLabelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView buttonLeft, AppCompatImageView buttonRight, AppCompatImageView labelColor, TextView labelError, AppCompatEditText labelName) {
        super(bindingComponent, root, localFieldCount);
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.labelColor = labelColor;
        this.labelError = labelError;
        this.labelName = labelName;
    }

    public abstract void setLabel(Label label);

    public static ItemLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_label, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
