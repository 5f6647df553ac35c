/*
 * Turns AppLock state and the lock activity into view updates for the landscape password screen,
 * tracked by a five-bit dirty mask. Setters and observable-field callbacks OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings() takes and clears those
 * bits, recomputes only the values whose mask bits are set, applies them, and then runs the
 * included keypad binding. The constructor calls invalidateAll() last because it also invalidates
 * the keypad binding, which must already be assigned.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import app.model.AppLock;
import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.ui.activities.AppLockActivity;

/**
 * Binds the password screen: app bar, hint, message, password field and the embedded keypad (slot
 * 6 inside container slot 5).
 */
public class AppLockLandBinding extends AppLockBaseBinding {

    /**
     * Nine binding slots; the keyboard_layout include sits in container slot 5 and its binding
     * lands in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits: 1 message changed, 2 typedDigits changed, 4 activity set, 8 state set, 16 full rebind.
     * The initial -1 lasts only until the constructor's invalidateAll().
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final AppBarLayout appBarLayout;
    public final TextView hintText;
    public final TextView errorText;
    public final KeyboardLayoutBinding keyboard;

    static {
        INCLUDES.setIncludes(5, new String[]{"keyboard_layout"}, new int[]{6}, new int[]{R.layout.keyboard_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 7);
        VIEW_IDS.put(R.id.column_left, 8);
    }

    public AppLockLandBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private AppLockLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 and 8 come from VIEW_IDS (toolbar and column_left). They carry ids rather than
        // binding tags, so they are not cleared here.
        super(bindingComponent, root, 2, (LinearLayout) bindings[8], (LinearLayout) bindings[5], (AppCompatEditText) bindings[3], (Toolbar) bindings[7]);
        footerLayout.setTag(null);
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
            setContainedBinding(keyboard);
        }
        setRootTag(root);
        // Must come after keyboard is assigned, because invalidateAll() also invalidates the
        // keypad binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once into locals, so one pass works on a single activity and
        // state.
        AppLockActivity appLockActivity = this.mActivity;
        AppLock state = this.mState;
        // 0x14 is activity set or full rebind; only then is the activity pushed to the keypad.
        long activityDirty = 0x14L & dirty;
        String modeHint;
        int appBarVisibility;
        String error;
        String input;
        // 0x1b covers every bit except the activity bit, so an activity-only change skips all
        // state reads. Example: dirty 4 gives 0x1b & 4 = 0, leaving the hint, error and input null
        // and visibility 0.
        if ((0x1bL & dirty) != 0L) {
            // With a null state the hint stays null and visibility 0, which is View.VISIBLE, and
            // both are still applied below when bit 8 or 16 is set.
            if ((dirty & 0x18L) != 0L && state != null) {
                modeHint = state.getModeHint(getRoot().getContext());
                // Mode 2 removes the app bar with GONE. Every other mode shows it.
                if (state.mode.get() == 2) {
                    appBarVisibility = View.GONE;
                } else {
                    appBarVisibility = View.VISIBLE;
                }
            } else {
                modeHint = null;
                appBarVisibility = 0;
            }
            if ((dirty & 0x19L) != 0L) {
                ObservableField<String> message;
                if (state != null) {
                    message = state.message;
                } else {
                    message = null;
                }
                // Slot 0 follows the current message field, so its later changes come back through
                // onFieldChange as localFieldId 0 and set bit 1.
                updateRegistration(0, message);
                if (message != null) {
                    error = message.get();
                } else {
                    error = null;
                }
            } else {
                error = null;
            }
            if ((dirty & 0x1aL) != 0L) {
                ObservableField<String> typedDigits;
                if (state != null) {
                    typedDigits = state.typedDigits;
                } else {
                    typedDigits = null;
                }
                // Slot 1 does the same for typedDigits, whose changes set bit 2.
                updateRegistration(1, typedDigits);
                if (typedDigits != null) {
                    input = typedDigits.get();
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
            // The password field mirrors typedDigits, the digits being typed, while errorText
            // mirrors the message.
            TextViewBindingAdapter.setText(passwordInput, input);
        }
        if ((dirty & 0x18L) != 0L) {
            appBarLayout.setVisibility(appBarVisibility);
            TextViewBindingAdapter.setText(hintText, modeHint);
            // The keypad receives the state only on a state change or a full rebind. It then
            // observes typedDigits itself.
            keyboard.setState(state);
        }
        if ((dirty & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(errorText, error);
        }
        if (activityDirty != 0L) {
            keyboard.setActivity(appLockActivity);
        }
        if ((dirty & 0x10L) != 0L) {
            // This screen always uses the compact keypad, set once on the full rebind.
            keyboard.setFlag(Boolean.valueOf(true));
        }
        // Runs the keypad every pass so its own pending changes are not left behind.
        executeBindingsOn(keyboard);
    }

    @Override
    public void setState(AppLock state) {
        // The field is stored before the bit is set, so the rebind requested below reads the new
        // state.
        mState = state;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setActivity(AppLockActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Ids 1 and 2 match the ids that setActivity and setState pass to notifyPropertyChanged; any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setActivity((AppLockActivity) variable);
        } else if (variableId == 2) {
            setState((AppLock) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the message and 1 is typedDigits, matching the slots registered in
        // executeBindings().
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableField<String> field = (ObservableField<String>) object;
            return onChangeViewModelTypedDigits(fieldId);
        }
        ObservableField<String> field = (ObservableField<String>) object;
        return onChangeViewModelMessage(fieldId);
    }

    public final boolean onChangeViewModelTypedDigits(int fieldId) {
        // Only fieldId 0 marks bit 2; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending keypad update also counts, since executeBindings() runs the keypad through
        // executeBindingsOn.
        if (keyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds bits, leaving only the full-rebind bit 16.
            mDirtyFlags = 16L;
        }
        keyboard.invalidateAll();
        requestRebind();
    }
}
