/*
 * Binds the lock screen views to an AppLockActivity and an AppLock state, and forwards both, plus
 * a reset flag, into the included keyboard binding. Setters and changes to observed fields set
 * bits in dirtyFlags and request a rebind. executeBindings later takes those bits and updates only
 * the views whose inputs changed. The state's message and typedDigits fields are observed under
 * local ids 0 and 1, so edits to them rebind the screen without another setState call.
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

public class AppLockBinding extends AppLockBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public final AppBarLayout appBar;
    public final LinearLayout bodyLayout;
    /**
     * Pending-change bits, read and written under synchronized(this): 1 message changed, 2
     * typedDigits changed, 4 activity set, 8 state set, 16 full invalidation.
     */
    public long dirtyFlags;
    public final LinearLayout keyboardContainer;
    public final KeyboardLayoutBinding keyboardLayout;
    public final TextView errorText;
    public final TextView hintText;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The container at index 5 hosts the keyboard_layout include, and that include's binding
        // is placed at index 6 of the bindings array.
        includes.setIncludes(5, new String[]{"keyboard_layout"}, new int[]{6}, new int[]{R.layout.keyboard_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 7);
    }

    public AppLockBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array with the tagged views, the include and the toolbar,
        // and the private constructor reads them back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private AppLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of two matches the two observables registered in executeBindings.
        super(bindingComponent, root, 2, null, null, (AppCompatEditText) bindings[3], (Toolbar) bindings[7]);
        this.dirtyFlags = -1;
        this.passwordInput.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[0];
        this.bodyLayout.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.errorText = (TextView) bindings[4];
        this.errorText.setTag(null);
        this.keyboardContainer = (LinearLayout) bindings[5];
        this.keyboardContainer.setTag(null);
        this.keyboardLayout = (KeyboardLayoutBinding) bindings[6];
        if (this.keyboardLayout != null) {
            setContainedBinding(this.keyboardLayout);
        }
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, including into
        // the keyboard binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are assigned, not OR-ed, because bit 16 alone passes every mask in
            // executeBindings (27, 24, 25, 26, 20, 16).
            this.dirtyFlags = 16;
        }
        this.keyboardLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.keyboardLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(AppLockActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Property id 1 is the same id that setVariable maps to the activity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setState(AppLock state) {
        this.mState = state;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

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
        // Local id 0 is the message field and id 1 the typedDigits field, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeStateMessage(fieldId);
            case 1:
                return onChangeStateTypedDigits(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeStateMessage(int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeStateTypedDigits(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String typedDigitsGet;
        int appBarVisibility;
        String modeHint;
        String messageGet;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppLockActivity appLockActivity = this.mActivity;
        AppLock appLock = this.mState;
        // 20 is 16|4: the keyboard receives the activity on a full invalidation or after
        // setActivity.
        long activityDirty = 20 & dirtyFlags;
        // 27 covers message, typedDigits, state and full invalidation. A pass triggered only by
        // setActivity (flags 4) skips all value reads.
        if ((27 & dirtyFlags) != 0) {
            if ((dirtyFlags & 24) == 0 || appLock == null) {
                modeHint = null;
                appBarVisibility = 0;
            } else {
                modeHint = appLock.getModeHint(getRoot().getContext());
                // Mode 2 hides the app bar.
                appBarVisibility = appLock.mode.get() == 2 ? View.GONE : View.VISIBLE;
            }
            // 25 is 16|8|1. Example: flags 2 from a typedDigits edit skip this read and the
            // errorText update, and mask 26 refreshes only passwordInput.
            if ((dirtyFlags & 25) != 0) {
                ObservableField<String> message = appLock != null ? appLock.message : null;
                // Registering again on each relevant pass moves the observer to the current
                // state's field, or detaches it when the state is null.
                updateRegistration(0, message);
                if (message != null) {
                    messageGet = message.get();
                } else {
                    messageGet = null;
                }
            } else {
                messageGet = null;
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> typedDigits = appLock != null ? appLock.typedDigits : null;
                updateRegistration(1, typedDigits);
                if (typedDigits != null) {
                    typedDigitsGet = typedDigits.get();
                } else {
                    typedDigitsGet = null;
                }
            } else {
                typedDigitsGet = null;
            }
        } else {
            modeHint = null;
            appBarVisibility = 0;
            messageGet = null;
            typedDigitsGet = null;
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, typedDigitsGet);
        }
        if ((24 & dirtyFlags) != 0) {
            this.appBar.setVisibility(appBarVisibility);
            TextViewBindingAdapter.setText(this.hintText, modeHint);
            this.keyboardLayout.setState(appLock);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.errorText, messageGet);
        }
        if (activityDirty != 0) {
            this.keyboardLayout.setActivity(appLockActivity);
        }
        // Only a full invalidation resets the keyboard flag to false; later setter calls leave the
        // flag unchanged.
        if ((dirtyFlags & 16) != 0) {
            this.keyboardLayout.setFlag(false);
        }
        // The keyboard binding runs after its variables were pushed above, so it renders with the
        // current state and activity.
        executeBindingsOn(this.keyboardLayout);
    }
}
