package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.model.NoteCheckboxesLabels.ShareOptions;
import sk.zallarix.simplenotesreminder.R;

/**
 * Binding for a dialog with three checkbox rows and a negative button. The dirtyFlags bits are:
 * 0x1 shareContent changed, 0x2 shareCheckedItems changed, 0x4 shareTitle changed, 0x8 view model
 * replaced, 0x10 full rebind. Higher bits are set inside executeBindings() and matter only there.
 */
public class DialogOptionsBinding2 extends DialogOptionsBinding  {

    /**
     * Maps dialog_title to slot 8 and button_cancel to slot 9 of the bindings array. These are the
     * slots cast to TextView and MaterialButton in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.dialog_title, 8);
        viewIds.put(R.id.button_cancel, 9);
    }
    // views
    public final LinearLayout rootLayout;
    // variables
    public long dirtyFlags = -1L;

    public DialogOptionsBinding2(DataBindingComponent bindingComponent, View root) {
        // 10 is the bindings array size. The constructor reads slots 0 through 9, so this must
        // stay above the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root,10, null, viewIds));
    }

    private DialogOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local field ids, 0 to 2, that onFieldChange dispatches on.
        super(bindingComponent, root, 3
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[7]
                , (MaterialCheckBox) bindings[6]
                , (MaterialCheckBox) bindings[4]
                , (MaterialCheckBox) bindings[2]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
        );
        this.negativeButton.setTag(null);
        this.optionCheckBox1.setTag(null);
        this.optionCheckBox2.setTag(null);
        this.optionCheckBox3.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit 0x10, which every mask in executeBindings()
        // includes.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. Anything set while executeBindings() runs stays pending
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ShareOptions dialogViewModel = this.mDialogViewModel;
        ObservableBoolean optionThree;
        boolean optionThreeChecked;
        ObservableBoolean optionOne = null;
        boolean optionOneChecked;
        int rowOneVisibility;
        int rowTwoVisibility;
        int rowThreeVisibility;
        boolean optionTwoChecked;


        // Masks used below: 31 is any input bit. 25 is 0x10|0x8|0x1 (shareContent), 26 is
        // 0x10|0x8|0x2 (shareCheckedItems), 24 is 0x10|0x8 (view model or full rebind) and 28 is
        // 0x10|0x8|0x4 (shareTitle).
        if ((dirtyFlags & 31L) != 0) {

            if ((dirtyFlags & 25L) != 0) {
                optionOne = ((dialogViewModel) != null) ? dialogViewModel.shareContent : null;
                updateRegistration(0, optionOne);

                optionOneChecked = (optionOne != null) ? optionOne.get() : false;
            } else {
                optionOne = null;
                optionOneChecked = false;
            }
            if ((dirtyFlags & 26L) != 0) {
                optionThree = ((dialogViewModel) != null) ? dialogViewModel.shareCheckedItems : null;
                updateRegistration(1, optionThree);

                optionThreeChecked = (optionThree != null) ? optionThree.get() : false;
            } else {
                optionThree = null;
                optionThreeChecked = false;
            }
            // Row visibility depends only on plain booleans of the view model. A checkbox change
            // alone leaves the rows untouched.
            if ((dirtyFlags & 24L) != 0) {

                    // read dialogViewModel.hasCheckedItems
                    boolean hasCheckedItems = dialogViewModel != null ? dialogViewModel.hasCheckedItems : false;
                    // read dialogViewModel.hasTitle
                    boolean hasTitle = dialogViewModel != null ? dialogViewModel.hasTitle : false;
                    // read dialogViewModel.hasContent
                    boolean hasContent = dialogViewModel != null ? dialogViewModel.hasContent : false;
                // Of the bits set here and further down, only 2048 and 512 are read again in this
                // method.
                if((dirtyFlags & 24L) != 0) {
                    if(hasCheckedItems) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
                if((dirtyFlags & 24L) != 0) {
                    if(hasTitle) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                if((dirtyFlags & 24L) != 0) {
                    if(hasContent) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // rowOne follows hasCheckedItems, rowThree follows hasTitle and rowTwo follows
                // hasContent. Missing model flags give GONE.
                rowOneVisibility = hasCheckedItems? View.VISIBLE: View.GONE;
                rowThreeVisibility = hasTitle? View.VISIBLE: View.GONE;
                rowTwoVisibility = hasContent? View.VISIBLE: View.GONE;
            } else {
                // These zeros are never applied, because the setVisibility block uses the same 24
                // mask.
                rowOneVisibility = 0;
                rowThreeVisibility = 0;
                rowTwoVisibility = 0;
            }

            // shareTitle is read on every pass through this branch, since its checked state always
            // feeds optionsAnyChecked.
            ObservableBoolean optionTwo = ((dialogViewModel) != null) ? dialogViewModel.shareTitle : null;
            updateRegistration(2, optionTwo);

            optionTwoChecked = (optionTwo != null) ? optionTwo.get() : false;
                if((dirtyFlags & 31L) != 0) {
                    if(optionTwoChecked) {
                        dirtyFlags |= 4096L;
                    }
                    else {
                        dirtyFlags |= 2048L;
                    }
                }
        } else {
            optionThree = null;
            rowTwoVisibility = 0;
            optionOneChecked = false;
            rowOneVisibility = 0;
            rowThreeVisibility = 0;
            optionThreeChecked = false;
            optionTwoChecked = false;
        }

        // 2048 is set only when shareTitle is unchecked. In that case shareContent is re-read so
        // optionsAnyChecked sees its real state. Example: with only 0x4 pending, the 25 mask
        // misses and optionOneChecked starts false; this re-read then picks up a checked
        // shareContent.
        if ((dirtyFlags & 2048L) != 0) {

            // read dialogViewModel.shareContent
            if (dialogViewModel != null) {
                optionOne = dialogViewModel.shareContent;
            }
            updateRegistration(0, optionOne);

            if (optionOne != null) {
                optionOneChecked = optionOne.get();
            }
        }

        boolean optionsAnyChecked = false;
        if ((dirtyFlags & 31L) != 0) {

                // True when shareTitle or shareContent is checked.
                optionsAnyChecked = optionTwoChecked ? true : optionOneChecked;
            if((dirtyFlags & 31L) != 0) {
                if(optionsAnyChecked) {
                    dirtyFlags |= 1024L;
                }
                else {
                    dirtyFlags |= 512L;
                }
            }
        }

        boolean negativeButtonEnabled = true;
        // 512 is set only when neither shareTitle nor shareContent is checked. shareCheckedItems
        // is then re-read so the button state uses its current value.
        if ((dirtyFlags & 512L) != 0) {

            // read dialogViewModel.shareCheckedItems
            if (dialogViewModel != null) {
                optionThree = dialogViewModel.shareCheckedItems;
            }
            updateRegistration(1, optionThree);

            if (optionThree != null) {
                optionThreeChecked = optionThree.get();
            }
        }

        // The button is enabled when any of the three is checked. Example: title false, content
        // false, checkedItems true gives enabled.
        if ((dirtyFlags & 31L) != 0) {
            if (!optionsAnyChecked) {
                negativeButtonEnabled = optionThreeChecked;
            }
        } else {
            negativeButtonEnabled = false;
        }


        if ((dirtyFlags & 31L) != 0) {
            this.negativeButton.setEnabled(negativeButtonEnabled);
        }
        // optionCheckBox1 shows shareCheckedItems, optionCheckBox2 shows shareContent and
        // optionCheckBox3 shows shareTitle.
        if ((dirtyFlags & 26L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionCheckBox1, optionThreeChecked);
        }
        if ((dirtyFlags & 25L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionCheckBox2, optionOneChecked);
        }
        if ((dirtyFlags & 28L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionCheckBox3, optionTwoChecked);
        }

        if ((dirtyFlags & 24L) != 0) {
            this.rowOne.setVisibility(rowOneVisibility);
            this.rowTwo.setVisibility(rowTwoVisibility);
            this.rowThree.setVisibility(rowThreeVisibility);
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 14) {
            setViewModel((ShareOptions) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeOptionOne(fieldId);
            }
            case 1: {
                return onChangeOptionTwo(fieldId);
            }
            case 2: {
                return onChangeOptionThree(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeOptionOne(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionThree(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ShareOptions viewModel) {
        this.mDialogViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
