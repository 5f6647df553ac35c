/*
 * Binds a label to an editable row: the name goes into the editor, the colour string tints the
 * colour icon, and the description fills the error text. The label is observed in slot 0. A
 * whole-object change sets 0x1 and a change reported with fieldId 6 sets 0x2. executeBindings()
 * uses those bits to redo either all three views or only the error text.
 */
package app.databinding2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.notes.entity.Label;
import sk.zallarix.simplenotesreminder.R;

public class ItemLabelWithButtonsBinding extends ItemLabelBinding {

    /**
     * The left and right buttons carry no binding expressions, so they are found by id into slots
     * 4 and 5.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.button_left, 4);
        viewIds.put(R.id.button_right, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    // variables
    public long dirtyFlags = -1L;

    public ItemLabelWithButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 the name editor, 2 the colour icon, 3 the error text, and 4
        // and 5 the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ItemLabelWithButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (AppCompatEditText) bindings[1]
        );
        // The two buttons keep their tags, since they were not matched by tag.
        this.labelColor.setTag(null);
        this.labelError.setTag(null);
        this.labelName.setTag(null);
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

        Label label = this.label;
        String labelName = null;
        String labelColor = null;
        String labelDescription = null;


        if ((dirtyFlags & 7L) != 0) {
            // Name and colour need bit 0x1 or 0x4 (mask 5). The description also refreshes on 0x2,
            // which a fieldId 6 change sets, so that change updates only labelError.
            if ((dirtyFlags & 5L) != 0 && label != null) {
                labelName = label.name;
                labelColor = label.color;
            }
            if (label != null) {
                labelDescription = label.description;
            }
        }

        if ((dirtyFlags & 5L) != 0) {
            // A non-empty colour goes through Color.parseColor, which throws
            // IllegalArgumentException unless the string is in a form it accepts, such as #RRGGBB.
            ImageView colorIcon = this.labelColor;
            if (colorIcon == null) {
                throw null;
            }
            // Label and its colour must be non-null whenever mask 5 hits, including the first pass
            // after invalidateAll(); otherwise this throws.
            if (labelColor == null) {
                throw null;
            }
            // an empty color falls back to the default text color
            colorIcon.setColorFilter(labelColor.length() == 0 ? ContextCompat.getColor(colorIcon.getContext(), R.color.text_default)
                    : Color.parseColor(labelColor));
            TextViewBindingAdapter.setText(this.labelName, labelName);
        }
        if ((dirtyFlags & 7L) != 0) {

            // A null label or description clears the error text.
            TextViewBindingAdapter.setText(this.labelError, labelDescription);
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
            // Full rebind is bit 0x4, which lies inside both mask 5 and mask 7.
            dirtyFlags = 0x4L;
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
        // fieldId 0 means the whole label changed. 6 is the one property this row watches on its
        // own, and it refreshes only the error text. Any other property change returns false and
        // redraws nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLabel(Label label) {
        // Moves the slot 0 listener to the new label before the field is set. Bit 0x1 then redraws
        // every view.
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
            flag 1 (0x2L): label
            flag 2 (0x4L): null
        flag mapping end*/
}
