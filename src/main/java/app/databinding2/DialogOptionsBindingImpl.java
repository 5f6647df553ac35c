/*
 * Binds a share-options model to a dialog with three checkbox rows and a share button. Row
 * visibility follows the model's hasTitle, hasContent and hasCheckedItems flags, and each checkbox
 * mirrors one ObservableBoolean. The share button is enabled when any of the three booleans is
 * checked. Setters and field-change callbacks only set bits in dirtyFlags under the object lock
 * and ask for a rebind. executeBindings() then takes and clears those bits, reads the model,
 * re-registers the three observables in slots 0 to 2, and writes only the views whose mask was
 * hit.
 */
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
 * Binding for dialog_share: three checkbox rows and the share button. The dirtyFlags bits are:
 * 0x1 shareContent changed, 0x2 shareCheckedItems changed, 0x4 shareTitle changed, 0x8 view model
 * replaced, 0x10 full rebind. Higher bits are set inside executeBindings() and matter only there.
 */
public class DialogOptionsBindingImpl extends DialogOptionsBinding  {

    /**
     * Maps the two views that carry no binding expressions, the title and the cancel button, to
     * slots 8 and 9 of the array that mapBindings fills, so they are found by id rather than by
     * tag.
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

    public DialogOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the root, 1 to 7 come from tagged views, and 8 and 9 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root,10, null, viewIds));
    }

    private DialogOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the binding tags that mapBindings matched. The title and cancel button are not
        // touched here, since they were found through viewIds.
        this.buttonShare.setTag(null);
        this.checkboxCheckedItems.setTag(null);
        this.checkboxContent.setTag(null);
        this.checkboxTitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareCheckedItems.setTag(null);
        this.shareContent.setTag(null);
        this.shareTitle.setTag(null);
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

        // Every read below goes through this local copy, so a setViewModel() during the pass takes
        // effect on the next one through its 0x8 bit.
        ShareOptions viewModel = this.mViewModel;
        ObservableBoolean viewModelShareCheckedItems;
        boolean viewModelShareCheckedItemsGet;
        ObservableBoolean viewModelShareContent = null;
        boolean viewModelShareContentGet;
        int shareCheckedItemsVisibility;
        int shareContentVisibility;
        int shareTitleVisibility;
        boolean viewModelShareTitleGet;


        // 31 covers all five input bits. When none is pending, every view write below is skipped
        // as well, so the defaults in the else branch are never applied.
        if ((dirtyFlags & 31L) != 0) {

            // Mask 25 is content, view model or full rebind. Re-registering slot 0 drops the
            // listener on any earlier ObservableBoolean, so only the current model's field can set
            // bit 0x1.
            if ((dirtyFlags & 25L) != 0) {
                viewModelShareContent = ((viewModel) != null) ? viewModel.shareContent : null;
                updateRegistration(0, viewModelShareContent);

                viewModelShareContentGet = (viewModelShareContent != null) ? viewModelShareContent.get() : false;
            } else {
                viewModelShareContent = null;
                viewModelShareContentGet = false;
            }
            // Same pattern for shareCheckedItems in slot 1 under mask 26. If this branch is
            // skipped, the value may still be read through bit 512 further down.
            if ((dirtyFlags & 26L) != 0) {
                viewModelShareCheckedItems = ((viewModel) != null) ? viewModel.shareCheckedItems : null;
                updateRegistration(1, viewModelShareCheckedItems);

                viewModelShareCheckedItemsGet = (viewModelShareCheckedItems != null) ? viewModelShareCheckedItems.get() : false;
            } else {
                viewModelShareCheckedItems = null;
                viewModelShareCheckedItemsGet = false;
            }
            // Row visibility depends on plain model fields that are not registered, so it changes
            // only when the model is replaced (0x8) or on a full rebind. Changing hasTitle in
            // place shows only after setViewModel() or invalidateAll().
            if ((dirtyFlags & 24L) != 0) {

                    // read viewModel.hasCheckedItems
                    boolean hasCheckedItems = viewModel != null ? viewModel.hasCheckedItems : false;
                    // read viewModel.hasTitle
                    boolean hasTitle = viewModel != null ? viewModel.hasTitle : false;
                    // read viewModel.hasContent
                    boolean hasContent = viewModel != null ? viewModel.hasContent : false;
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
                // The shareCheckedItems row follows hasCheckedItems, shareTitle follows hasTitle and
                // shareContent follows hasContent. Missing model flags give GONE.
                shareCheckedItemsVisibility = hasCheckedItems? View.VISIBLE: View.GONE;
                shareTitleVisibility = hasTitle? View.VISIBLE: View.GONE;
                shareContentVisibility = hasContent? View.VISIBLE: View.GONE;
            } else {
                // Placeholders only: 0 equals View.VISIBLE, but setVisibility below uses the same
                // 24 mask, so these values are never written.
                shareCheckedItemsVisibility = 0;
                shareTitleVisibility = 0;
                shareContentVisibility = 0;
            }

            // shareTitle is read on every pass through this branch, since its checked state always
            // feeds titleOrContentChecked.
            ObservableBoolean viewModelShareTitle = ((viewModel) != null) ? viewModel.shareTitle : null;
            updateRegistration(2, viewModelShareTitle);

            viewModelShareTitleGet = (viewModelShareTitle != null) ? viewModelShareTitle.get() : false;
                if((dirtyFlags & 31L) != 0) {
                    if(viewModelShareTitleGet) {
                        dirtyFlags |= 4096L;
                    }
                    else {
                        dirtyFlags |= 2048L;
                    }
                }
        } else {
            viewModelShareCheckedItems = null;
            shareContentVisibility = 0;
            viewModelShareContentGet = false;
            shareCheckedItemsVisibility = 0;
            shareTitleVisibility = 0;
            viewModelShareCheckedItemsGet = false;
            viewModelShareTitleGet = false;
        }

        // 2048 is set only when shareTitle is unchecked. In that case shareContent is re-read so
        // titleOrContentChecked sees its real state. Example: with only 0x4 pending, the 25 mask
        // misses and viewModelShareContentGet starts false; this re-read then picks up a checked
        // shareContent.
        if ((dirtyFlags & 2048L) != 0) {

            // read viewModel.shareContent
            if (viewModel != null) {
                viewModelShareContent = viewModel.shareContent;
            }
            updateRegistration(0, viewModelShareContent);

            if (viewModelShareContent != null) {
                viewModelShareContentGet = viewModelShareContent.get();
            }
        }

        boolean titleOrContentChecked = false;
        if ((dirtyFlags & 31L) != 0) {

                // Example: title false and content true give true, so 1024 is set and the 512
                // re-read is skipped. The button then stays enabled without consulting
                // shareCheckedItems.
                titleOrContentChecked = viewModelShareTitleGet ? true : viewModelShareContentGet;
            if((dirtyFlags & 31L) != 0) {
                if(titleOrContentChecked) {
                    dirtyFlags |= 1024L;
                }
                else {
                    dirtyFlags |= 512L;
                }
            }
        }

        boolean buttonShareEnabled = true;
        // Reached only when neither title nor content is checked. Example: with just 0x1 pending
        // and content unchecked, mask 26 missed and viewModelShareCheckedItemsGet started false.
        // This read restores its real value before it decides buttonShareEnabled.
        if ((dirtyFlags & 512L) != 0) {

            // read viewModel.shareCheckedItems
            if (viewModel != null) {
                viewModelShareCheckedItems = viewModel.shareCheckedItems;
            }
            updateRegistration(1, viewModelShareCheckedItems);

            if (viewModelShareCheckedItems != null) {
                viewModelShareCheckedItemsGet = viewModelShareCheckedItems.get();
            }
        }

        // Net result: the button is enabled when any of shareTitle, shareContent or
        // shareCheckedItems is checked. It is disabled when none is, or when the model is null.
        // The else value is never written, because setEnabled uses the same 31 mask.
        if ((dirtyFlags & 31L) != 0) {
            if (!titleOrContentChecked) {
                buttonShareEnabled = viewModelShareCheckedItemsGet;
            }
        } else {
            buttonShareEnabled = false;
        }


        if ((dirtyFlags & 31L) != 0) {
            this.buttonShare.setEnabled(buttonShareEnabled);
        }
        // checkboxCheckedItems shows viewModel.shareCheckedItems, checkboxContent shows
        // viewModel.shareContent and checkboxTitle shows viewModel.shareTitle.
        if ((dirtyFlags & 26L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxCheckedItems, viewModelShareCheckedItemsGet);
        }
        // With only 0x4 pending, shareContent may have been re-read for the button, yet
        // checkboxContent is left alone because mask 25 misses.
        if ((dirtyFlags & 25L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxContent, viewModelShareContentGet);
        }
        if ((dirtyFlags & 28L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxTitle, viewModelShareTitleGet);
        }

        // All three rows are set together, so replacing the model rewrites each row even when its
        // flag is unchanged.
        if ((dirtyFlags & 24L) != 0) {
            this.shareCheckedItems.setVisibility(shareCheckedItemsVisibility);
            this.shareContent.setVisibility(shareContentVisibility);
            this.shareTitle.setVisibility(shareTitleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts, including the constructor's 0x10, so a fresh binding reports pending
        // work until its first executeBindings().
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
            // Assigns rather than ORs: 0x10 is in every mask, so any bits it overwrites would add
            // nothing.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 14 is the viewModel id that setViewModel() also passes to notifyPropertyChanged. A value
        // of another type fails the cast with ClassCastException, and any other id returns false.
        if (variableId == 14) {
            setViewModel((ShareOptions) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for shareContent, 1 for
        // shareCheckedItems and 2 for shareTitle. A true result tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelShareContent(fieldId);
            }
            case 1: {
                return onChangeViewModelShareCheckedItems(fieldId);
            }
            case 2: {
                return onChangeViewModelShareTitle(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelShareContent(int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports. Any other id is
        // ignored and returns false; the same holds for the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShareCheckedItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShareTitle(int fieldId) {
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
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 sits in every mask together with 0x10, so the next pass re-reads everything.
            // That includes the new model's observables, which are registered then rather than
            // here.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
