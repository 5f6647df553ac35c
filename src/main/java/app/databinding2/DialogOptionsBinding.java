/*
 * Holds final references to the share dialog's views, set once in the constructor, and leaves
 * binding the ShareOptions model to a subclass through setViewModel. Unlike the font-size bindings
 * it has no included bindings, so the constructor only stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.model.NoteCheckboxesLabels.ShareOptions;

/**
 * Views of the share dialog: cancel and share buttons, three checkboxes in their rows and a title,
 * with a ShareOptions model kept in mViewModel.
 */
public abstract class DialogOptionsBinding extends ViewDataBinding {

    public final MaterialButton buttonCancel;
    public final MaterialButton buttonShare;
    public final MaterialCheckBox checkboxCheckedItems;
    public final MaterialCheckBox checkboxContent;
    public final MaterialCheckBox checkboxTitle;
    public final TextView dialogTitle;
    public final LinearLayout shareCheckedItems;
    public final LinearLayout shareContent;
    public final LinearLayout shareTitle;
    public ShareOptions mViewModel;

    /**
     * The base constructor takes the binding component, root view and number of observed local
     * fields the subclass registers; the views follow in the same order as the fields.
     */
    public DialogOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton buttonCancel, MaterialButton buttonShare,
            MaterialCheckBox checkboxCheckedItems, MaterialCheckBox checkboxContent,
            MaterialCheckBox checkboxTitle, TextView dialogTitle,
            LinearLayout shareCheckedItems, LinearLayout shareContent, LinearLayout shareTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonShare = buttonShare;
        this.checkboxCheckedItems = checkboxCheckedItems;
        this.checkboxContent = checkboxContent;
        this.checkboxTitle = checkboxTitle;
        this.dialogTitle = dialogTitle;
        this.shareCheckedItems = shareCheckedItems;
        this.shareContent = shareContent;
        this.shareTitle = shareTitle;
    }

    /**
     * Abstract here; mViewModel is the slot a concrete binding can keep the model in for its next
     * pass.
     */
    public abstract void setViewModel(ShareOptions viewModel);
}
