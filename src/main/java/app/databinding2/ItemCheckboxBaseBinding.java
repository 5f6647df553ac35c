/*
 * Abstract binding for the item_checkbox layout. It holds the delete and drag buttons, the name
 * editor and the checkbox, plus the item and style that a subclass binds into them. inflate()
 * inflates item_checkbox through the default binding component and casts the result, so a binding
 * for that layout that is not a subclass of this type fails with ClassCastException.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.notes.entity.Checkbox;
import app.notes.entity.Note;
import sk.zallarix.simplenotesreminder.R;

public abstract class ItemCheckboxBaseBinding extends ViewDataBinding {

    public final AppCompatImageView buttonDelete;
    public final AppCompatImageView buttonDrag;
    public final AppCompatEditText checkboxName;
    public final MaterialCheckBox checkBox;

    /**
     * Plain fields written by the subclass's setStyle() and setItem() and read in its
     * executeBindings().
     */
    public Note style;
    public Checkbox item;

    public ItemCheckboxBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView buttonDelete, AppCompatImageView buttonDrag, AppCompatEditText checkboxName, MaterialCheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.buttonDelete = buttonDelete;
        this.buttonDrag = buttonDrag;
        this.checkboxName = checkboxName;
        this.checkBox = checkBox;
    }

    public abstract void setItem(Checkbox checkbox);
    public abstract void setStyle(Note note);

    public static ItemCheckboxBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemCheckboxBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_checkbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
