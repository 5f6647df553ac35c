package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import sk.zallarix.simplenotesreminder.ui.activities.AppLockActivity;

/**
 * Base binding for digit_button, fed a compact flag, the lock activity and a digit. Each subclass
 * keeps its own dirty flags.
 */
public abstract class DigitButtonBaseBinding extends ViewDataBinding {

    //data
    public Boolean compact;
    public AppLockActivity activity;
    public Integer digit;


    public DigitButtonBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCompact(Boolean compact);
    public abstract void setActivity(AppLockActivity activity);
    public abstract void setDigit(Integer digit);

}
