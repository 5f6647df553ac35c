/*
 * Abstract binding for the item_label_checkbox layout: a checkbox and a title text, plus the label
 * that a subclass binds into them through setLabel(). inflate() inflates that layout with the
 * default binding component and casts the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.notes.entity.Label;
import sk.zallarix.simplenotesreminder.R;

public abstract class ItemLabelCheckboxBinding extends ViewDataBinding {

    public final MaterialCheckBox checkBox;
    public final TextView titleText;

    /**
     * Plain field set by the subclass's setLabel() and read in its executeBindings().
     */
    public Label label;

    public ItemLabelCheckboxBinding(Object bindingComponent, View root, int localFieldCount, MaterialCheckBox checkBox, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
    }

    public abstract void setLabel(Label label);

    public static ItemLabelCheckboxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemLabelCheckboxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_label_checkbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
