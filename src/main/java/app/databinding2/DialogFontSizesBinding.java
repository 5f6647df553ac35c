/*
 * Declares the views and model slot of the font-size dialog binding: three action buttons, a
 * title, three row wraps and three included seek-bar bindings, all fixed at construction. A
 * concrete subclass passes the mapped views into the constructor and implements setViewModel.
 * Callers get an instance through inflate, which builds the view tree and the binding together.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.model.AppSettings;
import sk.zallarix.simplenotesreminder.R;

public abstract class DialogFontSizesBinding extends ViewDataBinding {

    public final MaterialButton cancelButton;
    public final MaterialButton resetButton;
    public final MaterialButton saveButton;
    public final TextView dialogTitle;
    public final LinearLayout checkboxWrap;
    public final LinearLayout textWrap;
    public final LinearLayout titleWrap;
    public final SeekBarBaseBinding seekBarCheckboxes;
    public final SeekBarBaseBinding seekBarText;
    public final SeekBarBaseBinding seekBarTitle;
    /**
     * Model the concrete binding reads on each pass; it stays null until setViewModel is called,
     * and the subclass then binds sizes of 0.
     */
    public AppSettings mViewModel;

    /**
     * Parameters arrive in the order the subclass reads them from its mapped bindings array; a
     * null seek-bar binding is stored but not registered as contained.
     */
    public DialogFontSizesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton cancelButton, MaterialButton resetButton,
            MaterialButton saveButton, TextView dialogTitle,
            LinearLayout checkboxWrap, LinearLayout textWrap,
            LinearLayout titleWrap, SeekBarBaseBinding seekBarCheckboxes,
            SeekBarBaseBinding seekBarText, SeekBarBaseBinding seekBarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        this.dialogTitle = dialogTitle;
        this.checkboxWrap = checkboxWrap;
        this.textWrap = textWrap;
        this.titleWrap = titleWrap;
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
    }

    /**
     * Inflates dialog_font_sizes with no parent and without attaching it, so the caller decides
     * where the root view goes; the cast assumes the layout maps to a DialogFontSizesBinding
     * subclass.
     */
    public static DialogFontSizesBinding inflate(LayoutInflater inflater) {
        return (DialogFontSizesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_font_sizes, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DialogFontSizesBindingImpl stores the model in mViewModel and sets bit 0x80, so the next pass
     * rebinds every view from it.
     */
    public abstract void setViewModel(AppSettings viewModel);
}
