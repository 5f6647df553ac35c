/*
 * Binds the settings screen to an AppSettings model through a bit mask of pending changes.
 * Observable size and dark-mode fields, and setViewModel, set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the mask, reads only the fields whose bits are set,
 * writes sample sizes, value labels and the dark-mode switch, then hands the model to the three
 * included seek-bar bindings and runs their passes. invalidateAll, called from the constructor,
 * marks everything so the first pass fills every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.AppSettings;
import app.notes.core.helpers.BindingHelpers;
import sk.zallarix.simplenotesreminder.R;

public class SettingsLayoutBindingImpl extends SettingsLayoutBinding {

    /**
     * The three seek_bar_font_size includes sit inside layout view slot 1 (contentWrap) and take
     * binding slots 9, 10 and 11, cast to seekBarTitle, seekBarText and seekBarCheckboxes; 16 is
     * the size of the array mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(
                16);
        sIncludes.setIncludes(1
                , new String[]{"seek_bar_font_size", "seek_bar_font_size", "seek_bar_font_size"}
                , new int[]{9, 10, 11}
                , new int[]{R.layout.seek_bar_font_size, R.layout.seek_bar_font_size, R.layout.seek_bar_font_size});
        // Views with an id but no binding expression take slots 12 to 15, read by the constructor
        // as the title, text, checkbox and dark-mode wraps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.font_size_title_wrap, 12);
        sViewsWithIds.put(R.id.font_size_text_wrap, 13);
        sViewsWithIds.put(R.id.font_size_checkbox_wrap, 14);
        sViewsWithIds.put(R.id.dark_mode_wrap, 15);
    }

    public final ScrollView scrollRoot;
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
     * mapBindings walks the tree under root and fills the 16 slots the private constructor casts
     * from, so each of those views must exist in the layout.
     */
    public SettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // seven local fields, matching cases 0 to 6 in onFieldChange
        super(bindingComponent, root, 7
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[1]
                , (SeekBarBaseBinding) bindings[11]
                , (SeekBarBaseBinding) bindings[10]
                , (SeekBarBaseBinding) bindings[9]
                , (SwitchCompat) bindings[8]
        );
        // The tags that located bound views during mapping are cleared here and for contentWrap
        // and darkModeSwitch below, which the superclass already stored; setRootTag then records
        // this binding on the root view.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.titleSizeSample = (TextView) bindings[2];
        this.titleSizeSample.setTag(null);
        this.titleSizeValue = (TextView) bindings[3];
        this.titleSizeValue.setTag(null);
        this.textSizeSample = (TextView) bindings[4];
        this.textSizeSample.setTag(null);
        this.textSizeValue = (TextView) bindings[5];
        this.textSizeValue.setTag(null);
        this.checkboxesSizeSample = (TextView) bindings[6];
        this.checkboxesSizeSample.setTag(null);
        this.checkboxesSizeValue = (TextView) bindings[7];
        this.checkboxesSizeValue.setTag(null);
        this.contentWrap.setTag(null);
        this.darkModeSwitch.setTag(null);
        setRootTag(root);
        // invalidateAll() leaves only bit 0x100, which every mask in executeBindings() includes, so the first pass refreshes
        // every view
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the mask under the lock means a change arriving mid-pass sets fresh
        // bits and schedules another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AppSettings viewModel = mViewModel;
        final ObservableInt viewModelTextFontSize;
        final ObservableInt viewModelTitleFontSize;
        final ObservableInt viewModelCheckboxesFontSize;
        final ObservableInt viewModelDarkMode;
        boolean viewModelDarkModeState = false;
        int viewModelTitleFontSizeValue = 0;
        String javaLangStringValueOfViewModelTextFontSizeValue = null;
        String javaLangStringValueOfViewModelTitleFontSizeValue = null;
        int viewModelTextFontSizeValue = 0;
        String javaLangStringValueOfViewModelCheckboxesFontSizeValue = null;
        int viewModelCheckboxesFontSizeValue = 0;

        // 0x1ec joins the model-field bits 0x4, 0x8, 0x20 and 0x40 with 0x80 (new model) and 0x100
        // (invalidate all); with none set the model is not read.
        if ((dirtyFlags & 0x1ecL) != 0) {


            if ((dirtyFlags & 0x184L) != 0) {

                viewModelTextFontSize = (viewModel != null) ? viewModel.textFontSize : null;
                // updateRegistration moves listener slot 2 onto the current model's textFontSize,
                // dropping any listener on a replaced model's field; a null model yields 0 and
                // "0".
                updateRegistration(2, viewModelTextFontSize);


                viewModelTextFontSizeValue = (viewModelTextFontSize != null) ? viewModelTextFontSize.get() : 0;
                javaLangStringValueOfViewModelTextFontSizeValue = String.valueOf(viewModelTextFontSizeValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                viewModelTitleFontSize = (viewModel != null) ? viewModel.titleFontSize : null;
                // Slot 3 watches titleFontSize here, unlike the font-size dialog where slot 3 is
                // another field, so the bits differ between the two classes.
                updateRegistration(3, viewModelTitleFontSize);


                viewModelTitleFontSizeValue = (viewModelTitleFontSize != null) ? viewModelTitleFontSize.get() : 0;
                javaLangStringValueOfViewModelTitleFontSizeValue = String.valueOf(viewModelTitleFontSizeValue);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                // A null model or field reads 0, so the switch is unchecked; a stored value of 1
                // also leaves it unchecked.
                viewModelDarkMode = (viewModel != null) ? viewModel.darkMode : null;
                updateRegistration(5, viewModelDarkMode);


                // the switch is checked when the stored mode value is 2
                viewModelDarkModeState = ((viewModelDarkMode != null) ? viewModelDarkMode.get() : 0) == 2;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                viewModelCheckboxesFontSize = (viewModel != null) ? viewModel.checkboxesFontSize : null;
                updateRegistration(6, viewModelCheckboxesFontSize);


                viewModelCheckboxesFontSizeValue = (viewModelCheckboxesFontSize != null) ? viewModelCheckboxesFontSize.get() : 0;
                javaLangStringValueOfViewModelCheckboxesFontSizeValue = String.valueOf(viewModelCheckboxesFontSizeValue);
            }
        }
        // the title size views follow titleFontSize, bit 0x8 from local field 3
        if ((dirtyFlags & 0x188L) != 0) {

            BindingHelpers.setTextSizeSp(this.titleSizeSample, viewModelTitleFontSizeValue);
            TextViewBindingAdapter.setText(this.titleSizeValue, javaLangStringValueOfViewModelTitleFontSizeValue);
        }
        // the text size views follow textFontSize, bit 0x4 from local field 2
        if ((dirtyFlags & 0x184L) != 0) {

            BindingHelpers.setTextSizeSp(this.textSizeSample, viewModelTextFontSizeValue);
            TextViewBindingAdapter.setText(this.textSizeValue, javaLangStringValueOfViewModelTextFontSizeValue);
        }
        // the checkboxes size views follow checkboxesFontSize, bit 0x40 from local field 6
        if ((dirtyFlags & 0x1c0L) != 0) {

            BindingHelpers.setTextSizeSp(this.checkboxesSizeSample, viewModelCheckboxesFontSizeValue);
            TextViewBindingAdapter.setText(this.checkboxesSizeValue, javaLangStringValueOfViewModelCheckboxesFontSizeValue);
        }
        // Only a new model or a full invalidation hands the model to the seek-bar bindings; a
        // change to one size does not pass through here.
        if ((dirtyFlags & 0x180L) != 0) {

            this.seekBarCheckboxes.setSettings(viewModel);
            this.seekBarText.setSettings(viewModel);
            this.seekBarTitle.setSettings(viewModel);
        }
        // The constants 1, 2 and 3 go to the title, text and checkboxes seek bars and are set only
        // on a full invalidation, since nothing changes them afterwards.
        if ((dirtyFlags & 0x100L) != 0) {

            this.seekBarCheckboxes.setProgress(Integer.valueOf(3));
            this.seekBarText.setProgress(Integer.valueOf(2));
            this.seekBarTitle.setProgress(Integer.valueOf(1));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Runs when the dark-mode field changed (0x20), a model was set or everything was
            // invalidated.
            CompoundButtonBindingAdapter.setChecked(this.darkModeSwitch, viewModelDarkModeState);
        }
        // Children run their passes after receiving the model and constants above, so they bind
        // with these values.
        executeBindingsOn(this.seekBarTitle);
        executeBindingsOn(this.seekBarText);
        executeBindingsOn(this.seekBarCheckboxes);
    }

    /**
     * Replaces the mask with 0x100 and invalidates the three children, so they rebind too and are
     * reported as pending until they do.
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

    /**
     * Reports pending work if this binding has any bit set or any included seek-bar binding is
     * pending.
     */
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
        // Variable id 3 is the model; other ids are ignored and return false.
        if (variableId == 3) {
            setViewModel((AppSettings) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 2 textFontSize, 3 titleFontSize, 5
        // darkMode, 6 checkboxesFontSize, while 0, 1 and 4 name the seek-bar children; a true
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
                return onChangeViewModelTitleFontSize(fieldId);
            }
            case 4: {
                return onChangeSeekBarTitle(fieldId);
            }
            case 5: {
                return onChangeViewModelDarkMode(fieldId);
            }
            case 6: {
                return onChangeViewModelCheckboxesFontSize(fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0, the whole-value change an observable reports, sets the bit; the helpers
     * below repeat this with bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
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

    public final boolean onChangeViewModelTitleFontSize(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSeekBarTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDarkMode(int fieldId) {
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
