/*
 * Keeps the font-size dialog's views in step with an AppSettings model through a bit mask of
 * pending changes. Observable fields and setViewModel set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the mask, reads only the model fields whose bits
 * are set, writes the sample sizes, value labels and reset-button visibility, then hands the model
 * to the three included seek-bar bindings and runs their passes. invalidateAll marks everything,
 * children included, so the first pass after construction fills every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.model.AppSettings;
import app.notes.core.helpers.BindingHelpers;
import sk.zallarix.simplenotesreminder.R;

public class DialogFontSizesBindingImpl extends DialogFontSizesBinding {

    /**
     * Describes three seek_bar_font_size includes inside layout view slot 1 (fontSizeContent),
     * placed in binding slots 9, 10 and 11; the constructor casts these to seekBarTitle,
     * seekBarText and seekBarCheckboxes. 18 is the size of the array mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(
                18);
        sIncludes.setIncludes(1
                , new String[]{"seek_bar_font_size", "seek_bar_font_size", "seek_bar_font_size"}
                , new int[]{9, 10, 11}
                , new int[]{R.layout.seek_bar_font_size, R.layout.seek_bar_font_size, R.layout.seek_bar_font_size});
        // Views that have an id but no binding expression take slots 12 to 17, after the includes;
        // the constructor reads the title, the three wraps and the cancel and save buttons from
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 12);
        sViewsWithIds.put(R.id.font_size_title_wrap, 13);
        sViewsWithIds.put(R.id.font_size_text_wrap, 14);
        sViewsWithIds.put(R.id.font_size_checkbox_wrap, 15);
        sViewsWithIds.put(R.id.button_cancel, 16);
        sViewsWithIds.put(R.id.button_save, 17);
    }

    public final LinearLayout rootLayout;
    public final LinearLayout fontSizeContent;
    public final TextView titleSizeSample;
    public final TextView titleSizeValue;
    public final TextView textSizeSample;
    public final TextView textSizeValue;
    public final TextView checkboxesSizeSample;
    public final TextView checkboxesSizeValue;
    /**
     * all bits are set only until the constructor's call to invalidateAll() replaces them with 0x100
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root and returns the 18-slot array the private
     * constructor casts from, so the layout must contain every view cast there.
     */
    public DialogFontSizesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DialogFontSizesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // seven local fields, matching cases 0 to 6 in onFieldChange; reset comes from slot
        // 2, cancel and save from id slots 16 and 17
        super(bindingComponent, root, 7
                , (MaterialButton) bindings[16]
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[17]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[13]
                , (SeekBarBaseBinding) bindings[11]
                , (SeekBarBaseBinding) bindings[10]
                , (SeekBarBaseBinding) bindings[9]
        );
        // The tags used to find bound views during mapping are cleared once each view is stored;
        // setRootTag then records this binding on the root view.
        this.resetButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fontSizeContent = (LinearLayout) bindings[1];
        this.fontSizeContent.setTag(null);
        this.titleSizeSample = (TextView) bindings[3];
        this.titleSizeSample.setTag(null);
        this.titleSizeValue = (TextView) bindings[4];
        this.titleSizeValue.setTag(null);
        this.textSizeSample = (TextView) bindings[5];
        this.textSizeSample.setTag(null);
        this.textSizeValue = (TextView) bindings[6];
        this.textSizeValue.setTag(null);
        this.checkboxesSizeSample = (TextView) bindings[7];
        this.checkboxesSizeSample.setTag(null);
        this.checkboxesSizeValue = (TextView) bindings[8];
        this.checkboxesSizeValue.setTag(null);
        setRootTag(root);
        // invalidateAll() leaves only bit 0x100, which every mask in executeBindings() includes, so the first pass refreshes
        // every view
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AppSettings viewModel = mViewModel;
        final ObservableInt viewModelTextFontSize;
        final ObservableBoolean viewModelSameAsSaved;
        final ObservableInt viewModelTitleFontSize;
        final ObservableInt viewModelCheckboxesFontSize;
        boolean viewModelSameAsSavedValue = false;
        int resetVisibility = 0;
        int viewModelTitleFontSizeValue = 0;
        String javaLangStringValueOfViewModelTextFontSizeValue = null;
        String javaLangStringValueOfViewModelTitleFontSizeValue = null;
        int viewModelTextFontSizeValue = 0;
        String javaLangStringValueOfViewModelCheckboxesFontSizeValue = null;
        int viewModelCheckboxesFontSizeValue = 0;

        // 0x1dc joins the model-field bits 0x4, 0x8, 0x10 and 0x40 with 0x80 (new model) and 0x100
        // (invalidate all); when none is set the model is not read at all.
        if ((dirtyFlags & 0x1dcL) != 0) {


            if ((dirtyFlags & 0x184L) != 0) {

                viewModelTextFontSize = (viewModel != null) ? viewModel.textFontSize : null;
                // updateRegistration moves listener slot 2 onto the current textFontSize
                // observable, so a replaced model's old field is no longer observed. A null model
                // gives size 0 and the label "0".
                updateRegistration(2, viewModelTextFontSize);


                viewModelTextFontSizeValue = (viewModelTextFontSize != null) ? viewModelTextFontSize.get() : 0;
                javaLangStringValueOfViewModelTextFontSizeValue = String.valueOf(viewModelTextFontSizeValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                viewModelSameAsSaved = (viewModel != null) ? viewModel.sameAsSaved : null;
                updateRegistration(3, viewModelSameAsSaved);


                viewModelSameAsSavedValue = (viewModelSameAsSaved != null) ? viewModelSameAsSaved.get() : false;
                if ((dirtyFlags & 0x188L) != 0) {
                    // Records in the local copy of the mask which value sameAsSaved had: 0x400 for
                    // true, 0x200 for false.
                    dirtyFlags |= viewModelSameAsSavedValue ? 0x400L : 0x200L;
                }
                // The reset button is hidden but keeps its space when the settings match the saved
                // ones; a null model or field reads false, so the button shows.
                resetVisibility = (viewModelSameAsSavedValue) ? View.INVISIBLE : View.VISIBLE;
            }
            // Example: titleFontSize set to 18 notifies local field 4, which sets 0x10; this block
            // reads 18 and "18", the apply step below sizes titleSizeSample at 18 sp and labels
            // titleSizeValue, and every other block is skipped because 0x10 lies outside their
            // masks.
            if ((dirtyFlags & 0x190L) != 0) {

                viewModelTitleFontSize = (viewModel != null) ? viewModel.titleFontSize : null;
                updateRegistration(4, viewModelTitleFontSize);


                viewModelTitleFontSizeValue = (viewModelTitleFontSize != null) ? viewModelTitleFontSize.get() : 0;
                javaLangStringValueOfViewModelTitleFontSizeValue = String.valueOf(viewModelTitleFontSizeValue);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                viewModelCheckboxesFontSize = (viewModel != null) ? viewModel.checkboxesFontSize : null;
                updateRegistration(6, viewModelCheckboxesFontSize);


                viewModelCheckboxesFontSizeValue = (viewModelCheckboxesFontSize != null) ? viewModelCheckboxesFontSize.get() : 0;
                javaLangStringValueOfViewModelCheckboxesFontSizeValue = String.valueOf(viewModelCheckboxesFontSizeValue);
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.resetButton.setVisibility(resetVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            BindingHelpers.setTextSizeSp(this.titleSizeSample, viewModelTitleFontSizeValue);
            TextViewBindingAdapter.setText(this.titleSizeValue, javaLangStringValueOfViewModelTitleFontSizeValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            BindingHelpers.setTextSizeSp(this.textSizeSample, viewModelTextFontSizeValue);
            TextViewBindingAdapter.setText(this.textSizeValue, javaLangStringValueOfViewModelTextFontSizeValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            BindingHelpers.setTextSizeSp(this.checkboxesSizeSample, viewModelCheckboxesFontSizeValue);
            TextViewBindingAdapter.setText(this.checkboxesSizeValue, javaLangStringValueOfViewModelCheckboxesFontSizeValue);
        }
        // The seek-bar bindings receive the model only when it was replaced or everything was
        // invalidated; a change to one size value does not pass through here.
        if ((dirtyFlags & 0x180L) != 0) {

            this.seekBarCheckboxes.setSettings(viewModel);
            this.seekBarText.setSettings(viewModel);
            this.seekBarTitle.setSettings(viewModel);
        }
        // The constants 1, 2 and 3 go to the title, text and checkboxes seek bars; nothing changes
        // them later, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.seekBarCheckboxes.setProgress(Integer.valueOf(3));
            this.seekBarText.setProgress(Integer.valueOf(2));
            this.seekBarTitle.setProgress(Integer.valueOf(1));
        }
        // Child passes run after the model and constants are handed down, so each included binding
        // binds with the values set above.
        executeBindingsOn(this.seekBarTitle);
        executeBindingsOn(this.seekBarText);
        executeBindingsOn(this.seekBarCheckboxes);
    }

    /**
     * Replaces the mask with 0x100 instead of OR-ing into it, then invalidates the three children
     * so they rebind too and hasPendingBindings reports them until they do.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        this.seekBarTitle.invalidateAll();
        this.seekBarText.invalidateAll();
        this.seekBarCheckboxes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.seekBarTitle.hasPendingBindings()) {
            return true;
        }
        if (this.seekBarText.hasPendingBindings()) {
            return true;
        }
        if (this.seekBarCheckboxes.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 3 is the model, the same id setViewModel passes to notifyPropertyChanged;
        // any other id is ignored and reported as false.
        if (variableId == 3) {
            setViewModel((AppSettings) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration slots: 2 textFontSize, 3 sameAsSaved, 4
        // titleFontSize, 6 checkboxesFontSize, while 0, 1 and 5 name the seek-bar children. A true
        // result makes the base class request a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeSeekBarCheckboxes(fieldId);
            }
            case 1: {
                return onChangeSeekBarText(fieldId);
            }
            case 2: {
                return onChangeViewModelTextFontSize(fieldId);
            }
            case 3: {
                return onChangeViewModelSameAsSaved(fieldId);
            }
            case 4: {
                return onChangeViewModelTitleFontSize(fieldId);
            }
            case 5: {
                return onChangeSeekBarTitle(fieldId);
            }
            case 6: {
                return onChangeViewModelCheckboxesFontSize(fieldId);
            }
        }
        return false;
    }

    /**
     * Field id 0 is the whole-value change an observable reports, and only that sets the bit; the
     * six helpers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
     */
    public final boolean onChangeSeekBarCheckboxes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSeekBarText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTextFontSize(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSameAsSaved(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitleFontSize(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSeekBarTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCheckboxesFontSize(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model, sets 0x80, which every model mask includes, notifies property 3 and
     * requests a rebind; a null model is accepted and binds default values.
     */
    @Override
    public void setViewModel(AppSettings viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
