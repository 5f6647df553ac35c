package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.model.AppLock;
import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.ui.activities.AppLockActivity;

/**
 * Binds the password screen: app bar, hint, message, password field and the embedded keypad (slot
 * 6 inside container slot 5).
 */
public class PasswordSetupBinding extends AppLockBaseBinding {

    public static final ViewDataBinding.e INCLUDES = new ViewDataBinding.e(9);
    public static final SparseIntArray VIEW_IDS;
    public long dirtyD = -1L;
    // views
    public final LinearLayout mboundView0;
    public final AppBarLayout appBarLayout;
    public final TextView hintText;
    public final TextView errorText;
    public final KeyboardLayoutBinding keyboard;

    static {
        INCLUDES.a(5, new String[]{"keyboard_layout"}, new int[]{6}, new int[]{R.layout.keyboard_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 7);
        VIEW_IDS.put(R.id.column_left, 8);
    }

    public PasswordSetupBinding(k.l.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private PasswordSetupBinding(k.l.f bindingComponent, View root, Object[] bindings) {
        // Slots 7 and 8 come from VIEW_IDS (toolbar and column_left). They carry ids rather than
        // binding tags, so they are not cleared here.
        super(bindingComponent, root, 2, (LinearLayout) bindings[8], (LinearLayout) bindings[5], (AppCompatEditText) bindings[3], (Toolbar) bindings[7]);
        keyboardContainer.setTag(null);
        passwordInput.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        appBarLayout = (AppBarLayout) bindings[1];
        appBarLayout.setTag(null);
        hintText = (TextView) bindings[2];
        hintText.setTag(null);
        errorText = (TextView) bindings[4];
        errorText.setTag(null);
        keyboard = (KeyboardLayoutBinding) bindings[6];
        if (keyboard != null) {
            keyboard.p = this;
        }
        root.setTag(k.l.o.a.dataBinding, this);
        f();
    }

    @Override
    public void b() {
        long dirty;
        synchronized (this) {
            dirty = dirtyD;
            dirtyD = 0L;
        }
        AppLockActivity appLockActivity = this.mActivity;
        AppLock state = this.mState;
        long activityDirty = 0x14L & dirty;
        String modeHint;
        int appBarVisibility;
        String error;
        String input;
        if ((0x1bL & dirty) != 0L) {
            if ((dirty & 0x18L) != 0L && state != null) {
                modeHint = state.getModeHint(k_3.getContext());
                // Mode 2 removes the app bar with GONE (8). Every other mode shows it.
                if (state.mode.g == 2) {
                    appBarVisibility = 8;
                } else {
                    appBarVisibility = 0;
                }
            } else {
                modeHint = null;
                appBarVisibility = 0;
            }
            if ((dirty & 0x19L) != 0L) {
                k.l.j_2 passwordLiveData;
                if (state != null) {
                    passwordLiveData = state.passwordLiveData;
                } else {
                    passwordLiveData = null;
                }
                a(0, passwordLiveData);
                if (passwordLiveData != null) {
                    error = (String) passwordLiveData.g;
                } else {
                    error = null;
                }
            } else {
                error = null;
            }
            if ((dirty & 0x1aL) != 0L) {
                k.l.j_2 errorLiveData;
                if (state != null) {
                    errorLiveData = state.errorLiveData;
                } else {
                    errorLiveData = null;
                }
                a(1, errorLiveData);
                if (errorLiveData != null) {
                    input = (String) errorLiveData.g;
                } else {
                    input = null;
                }
            } else {
                input = null;
            }
        } else {
            modeHint = null;
            appBarVisibility = 0;
            error = null;
            input = null;
        }
        if ((dirty & 0x1aL) != 0L) {
            // The password field mirrors errorLiveData, the digits being typed, while errorText
            // mirrors passwordLiveData, the message.
            k.b.k.t.a(passwordInput, input);
        }
        if ((dirty & 0x18L) != 0L) {
            appBarLayout.setVisibility(appBarVisibility);
            k.b.k.t.a(hintText, modeHint);
            // The keypad receives the state only on a state change or a full rebind. It then
            // observes errorLiveData itself.
            keyboard.setState(state);
        }
        if ((dirty & 0x19L) != 0L) {
            k.b.k.t.a(errorText, error);
        }
        if (activityDirty != 0L) {
            keyboard.setActivity(appLockActivity);
        }
        if ((dirty & 0x10L) != 0L) {
            // This screen always uses the compact keypad, set once on the full rebind.
            keyboard.setFlag(Boolean.valueOf(true));
        }
        // Runs the keypad every pass so its own pending changes are not left behind.
        keyboard.c();
    }

    @Override
    public void setState(AppLock state) {
        mState = state;
        synchronized (this) {
            dirtyD |= 8L;
        }
        a(2);
        super.g();
    }

    @Override
    public void setActivity(AppLockActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            dirtyD |= 4L;
        }
        a(1);
        super.g();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            k.l.j_2 field = (k.l.j_2) object;
            return onChangeViewModelErrorLiveData(fieldId);
        }
        k.l.j_2 field = (k.l.j_2) object;
        return onChangeViewModelPasswordLiveData(fieldId);
    }

    public final boolean onChangeViewModelErrorLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyD |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelPasswordLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyD |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyD != 0L) {
                return true;
            }
        }
        if (keyboard.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void f() {
        synchronized (this) {
            // Replaces rather than adds bits, leaving only the full-rebind bit 16.
            dirtyD = 16L;
        }
        keyboard.f();
        g();
    }
}
