package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.model.NoteCheckboxesLabels.ShareOptions;

/**
 * views of an options dialog: two buttons, three checkboxes, three rows and a message, with a
 * ShareOptions model kept in mDialogViewModel.
 */
public abstract class DialogOptionsBinding extends ViewDataBinding {

    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final MaterialCheckBox optionCheckBox1;
    public final MaterialCheckBox optionCheckBox2;
    public final MaterialCheckBox optionCheckBox3;
    public final TextView messageText;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public ShareOptions mDialogViewModel;

    /**
     * there are no included bindings here, so no parent link is set
     */
    public DialogOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton positiveButton, MaterialButton negativeButton,
            MaterialCheckBox optionCheckBox1, MaterialCheckBox optionCheckBox2,
            MaterialCheckBox optionCheckBox3, TextView messageText,
            LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.optionCheckBox1 = optionCheckBox1;
        this.optionCheckBox2 = optionCheckBox2;
        this.optionCheckBox3 = optionCheckBox3;
        this.messageText = messageText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
    }

    public abstract void setViewModel(ShareOptions dialogViewModel);
}
