package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AppLock;
import sk.zallarix.simplenotesreminder.ui.activities.AppLockActivity;

/**
 * Binding for the included keyboard layout. Its variables are pushed in by the containing
 * lock screen binding (AppLockBinding or AppLockLandBinding).
 */
public abstract class KeyboardLayoutBinding extends ViewDataBinding {
    public Boolean mFlag;
    public AppLockActivity mActivity;
    public AppLock mState;

    public abstract void setFlag(Boolean flag);

    public abstract void setActivity(AppLockActivity activity);

    public abstract void setState(AppLock appLock);

    public KeyboardLayoutBinding(Object dataBindingComponent, View root, int localFieldCount) {
        super(dataBindingComponent, root, localFieldCount);
    }
}
