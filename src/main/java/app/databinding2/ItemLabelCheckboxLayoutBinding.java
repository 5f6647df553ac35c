/*
 * Binds a label to a checkbox row, showing its name in the title and its selected flag in the
 * checkbox. The label itself is registered as an observable in slot 0. A whole-value change from
 * it, like setting a new label, sets bit 0x1 and requests a rebind. executeBindings() then
 * rewrites both views from the label's plain fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.notes.entity.Label;

public class ItemLabelCheckboxLayoutBinding extends ItemLabelCheckboxBinding {

    // views
    public final LinearLayout rootLayout;
    // variables
    public long dirtyFlags = -1L;

    public ItemLabelCheckboxLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the checkbox and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemLabelCheckboxLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialCheckBox) bindings[1]
                , (TextView) bindings[2]
        );
        this.checkBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        Label label = this.label;
        String labelName = null;
        boolean labelSelected = false;


        // Mask 3 is label or full rebind. A null label yields null text and an unchecked box.
        if ((dirtyFlags & 3L) != 0) {
            if (label != null) {
                labelName = label.name;
                labelSelected = label.selected;
            }
        }

        if ((dirtyFlags & 3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, labelSelected);
            TextViewBindingAdapter.setText(this.titleText, labelName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full rebind is bit 0x2 here, which mask 3 covers.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 8 is the label variable id. Any other id returns false.
        if (variableId == 8) {
            setLabel((Label) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeLabel(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeLabel(int fieldId) {
        // Only fieldId 0, a change to the whole label, triggers a rebind. A notification for a
        // single property is ignored, so that change shows only after a whole-label notification
        // or setLabel().
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLabel(Label label) {
        // Registering first moves the slot 0 listener from the old label to the new one. A null
        // label just unregisters the slot.
        updateRegistration(0, label);
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


        /* flag mapping
            flag 0 (0x1L): label
            flag 1 (0x2L): null
        flag mapping end*/
}
