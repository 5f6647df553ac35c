/*
 * Declares the views and model slot of the settings screen binding: row wraps for dark mode and
 * the three font sizes, a content wrap, three included seek-bar bindings and the dark-mode switch.
 * A concrete subclass maps the views, passes them in and implements setViewModel, which drives
 * every later rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.model.AppSettings;

public abstract class SettingsLayoutBinding extends ViewDataBinding {

    public final LinearLayout darkModeWrap;
    public final LinearLayout fontSizeCheckboxWrap;
    public final LinearLayout fontSizeTextWrap;
    public final LinearLayout fontSizeTitleWrap;
    public final LinearLayout contentWrap;
    public final SeekBarBaseBinding seekBarCheckboxes;
    public final SeekBarBaseBinding seekBarText;
    public final SeekBarBaseBinding seekBarTitle;
    public final SwitchCompat darkModeSwitch;
    /**
     * Model read on each pass; while it is null the subclass binds sizes of 0 and an unchecked
     * switch.
     */
    public AppSettings mViewModel;

    /**
     * Arguments come from the subclass's mapped bindings array; a null seek-bar binding is stored
     * but not registered as contained.
     */
    public SettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout darkModeWrap, LinearLayout fontSizeCheckboxWrap,
            LinearLayout fontSizeTextWrap, LinearLayout fontSizeTitleWrap,
            LinearLayout contentWrap, SeekBarBaseBinding seekBarCheckboxes,
            SeekBarBaseBinding seekBarText, SeekBarBaseBinding seekBarTitle,
            SwitchCompat darkModeSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.darkModeWrap = darkModeWrap;
        this.fontSizeCheckboxWrap = fontSizeCheckboxWrap;
        this.fontSizeTextWrap = fontSizeTextWrap;
        this.fontSizeTitleWrap = fontSizeTitleWrap;
        this.contentWrap = contentWrap;
        // included bindings get this binding as their containing parent
        this.seekBarCheckboxes = seekBarCheckboxes;
        if (seekBarCheckboxes != null) {
            setContainedBinding(seekBarCheckboxes);
        }
        this.seekBarText = seekBarText;
        if (seekBarText != null) {
            setContainedBinding(seekBarText);
        }
        this.seekBarTitle = seekBarTitle;
        if (seekBarTitle != null) {
            setContainedBinding(seekBarTitle);
        }
        // The switch is not an included binding, so it is only stored.
        this.darkModeSwitch = darkModeSwitch;
    }

    /**
     * SettingsLayoutBindingImpl stores the model in mViewModel and sets bit 0x80, so the next pass
     * rebinds every view from it.
     */
    public abstract void setViewModel(AppSettings viewModel);
}
