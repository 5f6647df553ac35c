/*
 * Declares the lock screen's view references and its two bound variables, an AppLockActivity and
 * an AppLock state; subclasses supply the views and implement the setters that store into
 * mActivity and mState.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.model.AppLock;
import sk.zallarix.simplenotesreminder.ui.activities.AppLockActivity;

public abstract class AppLockBaseBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final AppCompatEditText passwordInput;
    public AppLockActivity mActivity;
    public AppLock mState;
    public final Toolbar toolbar;

    public abstract void setState(AppLock appLock);

    public abstract void setActivity(AppLockActivity appLockActivity);

    /**
     * The subclass passes in the views, and any of them may be null: AppLockBinding passes null
     * for contentLayout and footerLayout.
     */
    public AppLockBaseBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayout contentLayout, LinearLayout footerLayout, AppCompatEditText passwordInput, Toolbar toolbar) {
        super(dataBindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.passwordInput = passwordInput;
        this.toolbar = toolbar;
    }
}
