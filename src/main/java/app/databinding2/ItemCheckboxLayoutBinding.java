/*
 * Binds one checklist row. The item's name and checked state go into the editor and checkbox, and
 * its focused observable shows or hides the delete button. The note's colour observable tints the
 * buttons, the text and the checkbox. setItem(), setStyle() and the two field callbacks only set
 * bits. executeBindings() takes those bits, re-registers style.color in slot 0 and item.focused in
 * slot 1, and applies each view group under its own mask.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.notes.entity.Checkbox;
import app.notes.entity.Note;
import app.notes.core.helpers.BindingHelpers;
import sk.zallarix.simplenotesreminder.R;

/**
 * Masks used in executeBindings(): 22 is 0x10|0x4|0x2, 20 is 0x10|0x4 and 25 is 0x10|0x8|0x1.
 */
public class ItemCheckboxLayoutBinding extends  ItemCheckboxBaseBinding{

    // views
    public final ConstraintLayout rootLayout;
    // variables
    public long dirtyFlags = -1L;


    public ItemCheckboxLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the drag button, 2 the checkbox, 3 the name editor and 4
        // the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemCheckboxLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is style.color and 1 is item.focused.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (AppCompatEditText) bindings[3]
                , (MaterialCheckBox) bindings[2]
        );
        // Clears the tags that mapBindings matched. No view in this row is found through viewIds.
        this.buttonDelete.setTag(null);
        this.buttonDrag.setTag(null);
        this.checkboxName.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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

        Checkbox item = this.item;
        Note style = this.style;
        int itemFocusedVisibility = 0;
        boolean itemChecked = false;
        String styleColorValue = null;
        String itemName = null;

        // Mask 22 is focused, item or full rebind. The focused observable is re-read and
        // re-registered each time, so a new item's flag is the one being watched.
        if ((dirtyFlags & 22L) != 0) {

            // Name and checked state are read only when the item is replaced or on a full rebind.
            // The apply step uses the same 20 mask, so a focused change alone keeps the typed
            // text.
            if ((dirtyFlags & 20L) != 0 && item != null) {
                itemName = item.name;
                itemChecked = item.checked;
            }

            // read item.focused
            ObservableBoolean itemFocused = ((item) != null) ? item.focused : null;
            // Slot 1 is re-pointed at the new item's focused observable, which drops the old
            // item's listener. A null item just unregisters the slot.
            updateRegistration(1, itemFocused);

            boolean itemFocusedValue = (itemFocused != null) ? itemFocused.get() : false;

                if((dirtyFlags & 22L) != 0) {
                    if(itemFocusedValue) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                // INVISIBLE, unlike GONE, keeps buttonDelete's space in the layout, so the row does
                // not shift when it toggles.
                itemFocusedVisibility = itemFocusedValue? View.VISIBLE : View.INVISIBLE;
        }

        // Mask 25 is colour, style or full rebind. A null style or colour leaves styleColorValue
        // null.
        if ((dirtyFlags & 25L) != 0) {

                // read style.color
                ObservableField<String> styleColor = ((style) != null) ? style.color : null;
                updateRegistration(0, styleColor);

                styleColorValue = ((styleColor) != null) ? (String) styleColor.get() : null;
        }

        // The colour string goes as is to BindingHelpers for the two buttons and the name. The
        // checkbox only tests the string for null or empty.
        if ((dirtyFlags & 25L) != 0) {
            BindingHelpers.setNoteTint(buttonDelete, styleColorValue);
            BindingHelpers.setNoteTint(buttonDrag, styleColorValue);
            BindingHelpers.setNoteTextColor(checkboxName, styleColorValue, false);
            CheckBox checkBox = this.checkBox;
            if (checkBox == null) {
                throw null;
            }
            // no color set: plain tint, otherwise the colorful one
            boolean styleColorValueIsNullOrEmpty = styleColorValue == null || styleColorValue.length() == 0;
            // The tint comes from a colour resource rather than from the note's colour, so the
            // checkbox has only two looks whatever the string holds.
            CompoundButtonCompat.setButtonTintList(checkBox,
                    ColorStateList.valueOf(ContextCompat.getColor(checkBox.getContext(),
                    styleColorValueIsNullOrEmpty ? R.color.checkbox_tint : R.color.checkbox_tint_colorful)));
        }

        // A null item or focused leaves buttonDelete INVISIBLE.
        if ((dirtyFlags & 22L) != 0) {
            buttonDelete.setVisibility(itemFocusedVisibility);
        }
        // A null item on a full rebind writes null text and an unchecked box.
        if ((dirtyFlags & 20L) != 0) {
            TextViewBindingAdapter.setText(this.checkboxName, itemName);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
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
            // Assigns rather than ORs: 0x10 is in masks 22, 20 and 25, so it covers every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is the item variable and 12 the style. Any other id returns false and changes nothing.
        if (variableId == 5) {
            setItem((Checkbox) variable);
        } else if (variableId == 12) {
            setStyle((Note) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result asks the base class for a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeStyleColor(fieldId);
            }
            case 1: {
                return onChangeItemFocused(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeStyleColor(int fieldId) {
        // fieldId 0 is the whole-value change from the observable. Only that id marks a bit; the
        // same rule applies to onChangeItemFocused.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemFocused(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(Checkbox item) {
        this.item = item;
        synchronized(this) {
            // 0x4 hits masks 22 and 20 but not 25, so a new item leaves the colours alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setStyle(Note style) {
        this.style = style;
        synchronized(this) {
            // 0x8 hits only mask 25, so a new style retints the row but leaves the name, the
            // checked state and the delete button's visibility.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

        /* flag mapping
            flag 0 (0x1L): style.color
            flag 1 (0x2L): item.focused
            flag 2 (0x4L): item
            flag 3 (0x8L): style
            flag 4 (0x10L): null
            flag 5 (0x20L): item.focused checked ? View.VISIBLE : View.INVISIBLE
            flag 6 (0x40L): item.focused checked ? View.VISIBLE : View.INVISIBLE
        flag mapping end*/
}
