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

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // slots 9, 10 and 11 hold the three seek_bar_font_size includes inside the view at slot 1,
        // and slots 12 to 15 hold plain id lookups. The constructor casts from exactly these
        // slots, so renumbering one side alone hands it the wrong views.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                16);
        sIncludes.setIncludes(1
                , new String[]{"seek_bar_font_size", "seek_bar_font_size", "seek_bar_font_size"}
                , new int[]{9, 10, 11}
                , new int[]{R.layout.seek_bar_font_size, R.layout.seek_bar_font_size, R.layout.seek_bar_font_size});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.font_size_title_wrap, 12);
        sViewsWithIds.put(R.id.font_size_text_wrap, 13);
        sViewsWithIds.put(R.id.font_size_checkbox_wrap, 14);
        sViewsWithIds.put(R.id.dark_mode_wrap, 15);
    }

    public final ScrollView scrollRoot;
    public final TextView mediumSizeValue;
    public final TextView mediumSizeLabel;
    public final TextView largeSizeValue;
    public final TextView largeSizeLabel;
    public final TextView smallSizeValue;
    public final TextView smallSizeLabel;
    /**
     * all bits are set only until the constructor's call to invalidateAll() replaces them with 0x100
     */
    public long mDirtyFlags = -1L;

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
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.mediumSizeValue = (TextView) bindings[2];
        this.mediumSizeValue.setTag(null);
        this.mediumSizeLabel = (TextView) bindings[3];
        this.mediumSizeLabel.setTag(null);
        this.largeSizeValue = (TextView) bindings[4];
        this.largeSizeValue.setTag(null);
        this.largeSizeLabel = (TextView) bindings[5];
        this.largeSizeLabel.setTag(null);
        this.smallSizeValue = (TextView) bindings[6];
        this.smallSizeValue.setTag(null);
        this.smallSizeLabel = (TextView) bindings[7];
        this.smallSizeLabel.setTag(null);
        this.contentWrap.setTag(null);
        this.darkModeSwitch.setTag(null);
        setRootTag(root);
        // invalidateAll() leaves only bit 0x100, which every mask in executeBindings() includes, so the first pass refreshes
        // every view
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // snapshot and clear under the lock; bits set by another thread after this point stay in
        // mDirtyFlags for the next pass instead of being lost
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // a null model leaves every field null, so all sizes show 0 and the switch stays unchecked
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

        // 0x1ec is the union of the four masks tested inside, 0x184 | 0x188 | 0x1a0 | 0x1c0
        if ((dirtyFlags & 0x1ecL) != 0) {


            if ((dirtyFlags & 0x184L) != 0) {

                viewModelTextFontSize = (viewModel != null) ? viewModel.textFontSize : null;
                updateRegistration(2, viewModelTextFontSize);


                viewModelTextFontSizeValue = (viewModelTextFontSize != null) ? viewModelTextFontSize.get() : 0;
                javaLangStringValueOfViewModelTextFontSizeValue = String.valueOf(viewModelTextFontSizeValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                viewModelTitleFontSize = (viewModel != null) ? viewModel.titleFontSize : null;
                updateRegistration(3, viewModelTitleFontSize);


                viewModelTitleFontSizeValue = (viewModelTitleFontSize != null) ? viewModelTitleFontSize.get() : 0;
                javaLangStringValueOfViewModelTitleFontSizeValue = String.valueOf(viewModelTitleFontSizeValue);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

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
        // the medium views follow titleFontSize, bit 0x8 from local field 3
        if ((dirtyFlags & 0x188L) != 0) {

            BindingHelpers.setTextSizeSp(this.mediumSizeValue, viewModelTitleFontSizeValue);
            TextViewBindingAdapter.setText(this.mediumSizeLabel, javaLangStringValueOfViewModelTitleFontSizeValue);
        }
        // the large views follow textFontSize, bit 0x4 from local field 2
        if ((dirtyFlags & 0x184L) != 0) {

            BindingHelpers.setTextSizeSp(this.largeSizeValue, viewModelTextFontSizeValue);
            TextViewBindingAdapter.setText(this.largeSizeLabel, javaLangStringValueOfViewModelTextFontSizeValue);
        }
        // the small views follow checkboxesFontSize, bit 0x40 from local field 6
        if ((dirtyFlags & 0x1c0L) != 0) {

            BindingHelpers.setTextSizeSp(this.smallSizeValue, viewModelCheckboxesFontSizeValue);
            TextViewBindingAdapter.setText(this.smallSizeLabel, javaLangStringValueOfViewModelCheckboxesFontSizeValue);
        }
        // only a new model or a full rebind passes the model down; a size change alone does not
        if ((dirtyFlags & 0x180L) != 0) {

            this.seekBarLarge.setSettings(viewModel);
            this.seekBarMedium.setSettings(viewModel);
            this.seekBarSmall.setSettings(viewModel);
        }
        // bit 0x100 alone: the types 3, 2 and 1 never change, so they are set only on a full
        // rebind
        if ((dirtyFlags & 0x100L) != 0) {

            this.seekBarLarge.setProgress(Integer.valueOf(3));
            this.seekBarMedium.setProgress(Integer.valueOf(2));
            this.seekBarSmall.setProgress(Integer.valueOf(1));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.darkModeSwitch, viewModelDarkModeState);
        }
        // runs on every pass, whatever bits were set
        executeBindingsOn(this.seekBarSmall);
        executeBindingsOn(this.seekBarMedium);
        executeBindingsOn(this.seekBarLarge);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // plain assignment rather than OR; any pending bits are replaced by the full rebind
            // bit, which covers them all
            mDirtyFlags = 0x100L;
        }
        // the included bindings are reset too, so they rebind along with this one
        this.seekBarSmall.invalidateAll();
        this.seekBarMedium.invalidateAll();
        this.seekBarLarge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.seekBarSmall.hasPendingBindings()) {
            return true;
        }
        if (this.seekBarMedium.hasPendingBindings()) {
            return true;
        }
        if (this.seekBarLarge.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setViewModel((AppSettings) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeSeekBarLarge(fieldId);
            }
            case 1: {
                return onChangeSeekBarMedium(fieldId);
            }
            case 2: {
                return onChangeLargeSize(fieldId);
            }
            case 3: {
                return onChangeMediumSize(fieldId);
            }
            case 4: {
                return onChangeSeekBarSmall(fieldId);
            }
            case 5: {
                return onChangeDarkModeState(fieldId);
            }
            case 6: {
                return onChangeSmallSize(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeSeekBarLarge(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSeekBarMedium(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLargeSize(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMediumSize(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSeekBarSmall(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDarkModeState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSmallSize(int fieldId) {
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
        // the model is stored before the bit is set under the lock, so a pass that sees 0x80 reads
        // the new model
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
