/*
 * Binds a numeric lock pad made of ten included digit buttons in four rows, a delete card, and a
 * confirm card with an icon. Clicks on the two cards drive password setup, confirmation, removal
 * or unlock on the AppLockActivity held in mActivity. The activity, state and flag setters each
 * set a dirty bit and request a rebind. executeBindings later takes and clears those bits,
 * refreshes only the views whose inputs changed, and then runs the digit bindings. The typed
 * digits are observed, so each keystroke marks the confirm card for refresh.
 */
package app.databinding2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.ads.Prefs;
import app.model.AppLock;
import app.notes.core.helpers.BindingHelpers;
import app.ui.click.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import sk.zallarix.simplenotesreminder.AndroidApp;
import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.ui.activities.AppLockActivity;
import sk.zallarix.simplenotesreminder.ui.activities.MainActivity;
import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

/**
 * Click callback ids: 1 is the delete card and 2 is the confirm card. Both reach onItemClicked
 * through ClickListener.
 */
public class AppLockPadBinding extends KeyboardLayoutBinding implements ClickListener.ClickCallback {

    /**
     * There are 18 binding slots: 0 is the root, 1–4 are the digit rows, 5–7 are the two cards and
     * the icon, and 8–17 are the included digit buttons.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Null, so no extra id-only views are collected into the bindings array.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces this with the single
     * full-rebind bit 16.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final LinearLayout digitRow1;
    public final DigitButtonBaseBinding digit1;
    public final DigitButtonBaseBinding digit2;
    public final DigitButtonBaseBinding digit3;
    public final LinearLayout digitRow2;
    public final DigitButtonBaseBinding digit4;
    public final DigitButtonBaseBinding digit5;
    public final DigitButtonBaseBinding digit6;
    public final LinearLayout digitRow3;
    public final DigitButtonBaseBinding digit7;
    public final DigitButtonBaseBinding digit8;
    public final DigitButtonBaseBinding digit9;
    public final LinearLayout digitRow4;
    public final DigitButtonBaseBinding digit0;
    public final CardView mboundView1;
    public final CardView mboundView2;
    public final AppCompatImageView mboundView3;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    static {
        // Row slot 1 includes three digit_button layouts stored in slots 8–10. The next rows fill
        // 11–13 and 14–16, and row 4 holds only slot 17.
        INCLUDES.setIncludes(1, new String[]{"digit_button", "digit_button", "digit_button"}, new int[]{8, 9, 10}, new int[]{R.layout.digit_button, R.layout.digit_button, R.layout.digit_button});
        INCLUDES.setIncludes(2, new String[]{"digit_button", "digit_button", "digit_button"}, new int[]{11, 12, 13}, new int[]{R.layout.digit_button, R.layout.digit_button, R.layout.digit_button});
        INCLUDES.setIncludes(3, new String[]{"digit_button", "digit_button", "digit_button"}, new int[]{14, 15, 16}, new int[]{R.layout.digit_button, R.layout.digit_button, R.layout.digit_button});
        INCLUDES.setIncludes(4, new String[]{"digit_button"}, new int[]{17}, new int[]{R.layout.digit_button});
        VIEW_IDS = null;
    }

    public AppLockPadBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills all 18 slots according to INCLUDES and
        // VIEW_IDS before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private AppLockPadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, slot 0, which executeBindings registers as the
        // state's typedDigits.
        super(bindingComponent, root, 1);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag left on the view by inflation once the view is mapped.
        mboundView0.setTag(null);
        digitRow1 = (LinearLayout) bindings[1];
        digitRow1.setTag(null);
        digit1 = (DigitButtonBaseBinding) bindings[8];
        // An included slot can be null. Only present bindings are registered with this binding as
        // their container.
        if (digit1 != null) {
            setContainedBinding(digit1);
        }
        digit2 = (DigitButtonBaseBinding) bindings[9];
        if (digit2 != null) {
            setContainedBinding(digit2);
        }
        digit3 = (DigitButtonBaseBinding) bindings[10];
        if (digit3 != null) {
            setContainedBinding(digit3);
        }
        digitRow2 = (LinearLayout) bindings[2];
        digitRow2.setTag(null);
        digit4 = (DigitButtonBaseBinding) bindings[11];
        if (digit4 != null) {
            setContainedBinding(digit4);
        }
        digit5 = (DigitButtonBaseBinding) bindings[12];
        if (digit5 != null) {
            setContainedBinding(digit5);
        }
        digit6 = (DigitButtonBaseBinding) bindings[13];
        if (digit6 != null) {
            setContainedBinding(digit6);
        }
        digitRow3 = (LinearLayout) bindings[3];
        digitRow3.setTag(null);
        digit7 = (DigitButtonBaseBinding) bindings[14];
        if (digit7 != null) {
            setContainedBinding(digit7);
        }
        digit8 = (DigitButtonBaseBinding) bindings[15];
        if (digit8 != null) {
            setContainedBinding(digit8);
        }
        digit9 = (DigitButtonBaseBinding) bindings[16];
        if (digit9 != null) {
            setContainedBinding(digit9);
        }
        digitRow4 = (LinearLayout) bindings[4];
        digitRow4.setTag(null);
        digit0 = (DigitButtonBaseBinding) bindings[17];
        if (digit0 != null) {
            setContainedBinding(digit0);
        }
        mboundView1 = (CardView) bindings[5];
        mboundView1.setTag(null);
        mboundView2 = (CardView) bindings[6];
        mboundView2.setTag(null);
        mboundView3 = (AppCompatImageView) bindings[7];
        mboundView3.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        mCallback1 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 1);
        // Must stay last because invalidateAll touches every digit binding, so all fields above
        // need to be assigned first.
        invalidateAll();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        boolean done = false;
        if (position != 1) {
            if (position == 2) {
                // Confirm key: handle the entered password according to the current mode
                AppLockActivity activity = this.mActivity;
                if (activity != null) {
                    AppLock appLock = activity.appLock;
                    if (appLock == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appLock");
                        throw null;
                    }
                    // A null entry is compared as "".
                    String currentValue = appLock.typedDigits.get();
                    if (currentValue == null) {
                        currentValue = "";
                    }
                    Intrinsics.checkNotNullExpressionValue(currentValue, "currentValue.get() ?: \"\"");
                    // Mode 0 takes a first entry, 1 checks the repeat and saves it, and 3 removes
                    // the saved password after a match. Every other mode checks the entry against
                    // the saved password to unlock.
                    int mode = appLock.mode.get();
                    if (mode != 0) {
                        ObservableField<String> message;
                        String error;
                        if (mode != 1) {
                            if (mode != 3) {
                                // Unlock check against the saved password. On a mismatch the error
                                // is shown and, in mode 2, the entry is cleared further down.
                                if (Intrinsics.areEqual(Prefs.getString("password"), currentValue)) {
                                    done = true;
                                } else {
                                    message = appLock.message;
                                    error = BindingHelpers.getString(R.string.password_incorrect);
                                    message.set(error);
                                }
                            } else {
                                // Removal requires the saved password. On a match the preference
                                // is overwritten with an empty string.
                                if (Intrinsics.areEqual(currentValue, Prefs.getString("password"))) {
                                    Prefs.putString("password", "");
                                    done = true;
                                } else {
                                    message = appLock.message;
                                    error = BindingHelpers.getString(R.string.password_incorrect);
                                    message.set(error);
                                }
                            }
                        } else if (Intrinsics.areEqual(appLock.password, currentValue)) {
                            Prefs.putString("password", currentValue);
                            done = true;
                        } else {
                            message = appLock.message;
                            error = BindingHelpers.getString(R.string.passwords_dont_match);
                            message.set(error);
                        }
                    } else {
                        // First entry: keep it only in the AppLock object, then empty the pad for
                        // the repeat.
                        appLock.password = currentValue;
                        ObservableField<String> typedDigits = appLock.typedDigits;
                        if ("" != typedDigits.get()) {
                            typedDigits.set("");
                        }
                        done = true;
                    }
                    // The mode is read again; the checks above leave it unchanged, so it picks the
                    // follow-up for the same mode.
                    AppLock currentLock = activity.appLock;
                    if (done) {
                        if (currentLock == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appLock");
                            throw null;
                        }
                        ObservableInt modeField = currentLock.mode;
                        int currentMode = modeField.get();
                        if (currentMode != 0) {
                            if (currentMode != 1 && currentMode != 3) {
                                // Successful unlock marks the app as unlocked. It then opens the
                                // requested note, or the main screen when noteId is 0 or less.
                                AndroidApp.getInstance().isUnlocked = true;
                                if (activity.noteId > 0L) {
                                    // addParentStack adds NoteActivity's declared parent chain
                                    // beneath the note, so Back from the note goes to that parent.
                                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
                                    stackBuilder.addParentStack(NoteActivity.class);
                                    Intent intent = new Intent(activity, NoteActivity.class);
                                    intent.putExtra("note_id", activity.noteId);
                                    stackBuilder.addNextIntent(intent);
                                    stackBuilder.startActivities();
                                } else {
                                    activity.startActivity(new Intent(activity, MainActivity.class));
                                }
                            } else {
                                // Modes 1 and 3 report Activity.RESULT_OK to the caller
                                // before finishing.
                                activity.setResult(Activity.RESULT_OK);
                            }
                            // Every non-zero mode finishes the lock screen after a success.
                            activity.finish();
                        } else {
                            // Mode 0 success switches to confirmation mode. The activity's whole
                            // binding is then rebound, since executeBindings reads mode only on a
                            // state or full rebind and never observes it.
                            modeField.set(1);
                            ViewDataBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.invalidateAll();
                        }
                    } else {
                        if (currentLock == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appLock");
                            throw null;
                        }
                        int currentMode = currentLock.mode.get();
                        // A failed unlock or removal clears the entry. A failed confirmation in
                        // mode 1 keeps it, and mode 0 never fails.
                        if (currentMode == 2 || currentMode == 3) {
                            AppLock lockToWipe = activity.appLock;
                            if (lockToWipe == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appLock");
                                throw null;
                            }
                            ObservableField<String> typedDigits = lockToWipe.typedDigits;
                            if ("" != typedDigits.get()) {
                                typedDigits.set("");
                            }
                        }
                    }
                }
            }
        } else {
            // Delete key: drop the last entered digit and clear the message
            AppLockActivity activity = this.mActivity;
            if (activity != null) {
                AppLock appLock = activity.appLock;
                if (appLock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appLock");
                    throw null;
                }
                ObservableField<String> typedDigits = appLock.typedDigits;
                // Example: "1234" becomes "123", "" stays "" because the count is clamped to 0,
                // and a null entry stays null.
                String digits = typedDigits.get();
                String shortened;
                if (digits != null) {
                    int count = digits.length() - 1;
                    if (count < 0) {
                        count = 0;
                    }
                    if (count < 0) {
                        String message = "Requested character count " + count + " is less than zero.";
                        throw new IllegalArgumentException(message);
                    }
                    int length = digits.length();
                    shortened = digits.substring(0, count > length ? length : count);
                    Intrinsics.checkNotNullExpressionValue(shortened, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                } else {
                    shortened = null;
                }
                typedDigits.set(shortened);
                AppLock currentLock = activity.appLock;
                if (currentLock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appLock");
                    throw null;
                }
                // The message is cleared on every delete, so an error disappears as soon as the
                // user edits the entry.
                ObservableField<String> message = currentLock.message;
                if ("" != message.get()) {
                    message.set("");
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppLock state = this.mState;
        Boolean flag = this.mFlag;
        AppLockActivity activity = this.mActivity;
        long stateDirty = dirtyFlags & 0x13L;
        int doneIcon;
        int doneColor;
        int doneVisibility;
        if (stateDirty != 0L) {
            String input = null;
            // Icon and colour depend only on mode, which is read but not observed, so they refresh
            // on bit 2 or 16 only. Mode 1 gives ic_done_all on colorAccent and any other mode
            // gives ic_done on icon_active. A null state leaves both at 0.
            if ((dirtyFlags & 0x12L) != 0L && state != null) {
                doneIcon = state.mode.get() != 1 ? R.drawable.ic_done : R.drawable.ic_done_all;
                Context context = getRoot().getContext();
                if (context == null) {
                    throw null;
                }
                doneColor = ContextCompat.getColor(context, state.mode.get() != 1 ? R.color.icon_active : R.color.colorAccent);
            } else {
                doneColor = 0;
                doneIcon = 0;
            }
            ObservableField<String> typedDigits;
            if (state != null) {
                typedDigits = state.typedDigits;
            } else {
                typedDigits = null;
            }
            // typedDigits is local field 0. Its changes arrive in onFieldChange with id 0
            // and set bit 1, so the confirm key follows the typing.
            updateRegistration(0, typedDigits);
            if (typedDigits != null) {
                input = typedDigits.get();
            }
            // The confirm key is shown once at least four digits are entered
            boolean complete = (input != null ? input.length() : 0) >= 4;
            if (stateDirty != 0L) {
                dirtyFlags |= complete ? 256L : 128L;
            }
            // INVISIBLE keeps the card's space, so the pad does not shift. For example, "123" has
            // length 3 and stays hidden, while "1234" is shown; a null state or entry counts as
            // length 0.
            doneVisibility = complete ? View.VISIBLE : View.INVISIBLE;
        } else {
            doneVisibility = 0;
            doneColor = 0;
            doneIcon = 0;
        }
        long flagDirty = dirtyFlags & 0x14L;
        float deleteSize = 0.0F;
        float doneSize;
        float doneRadius;
        float deleteRadius;
        float doneMargin;
        float deleteMargin;
        if (flagDirty != 0L) {
            boolean compact;
            // A null flag counts as not compact.
            if (flag == null) {
                compact = false;
            } else {
                compact = flag;
            }
            if (flagDirty != 0L) {
                if (compact) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L;
                }
            }
            // Compact uses the _small size and radius dimensions. Margins go the other way:
            // margin_medium when compact and margin_medium_small otherwise, for both cards.
            Resources resources = mboundView2.getResources();
            if (compact) {
                doneSize = resources.getDimension(R.dimen.digit_btn_small);
            } else {
                doneSize = resources.getDimension(R.dimen.digit_btn);
            }
            Resources radiusResources = mboundView2.getResources();
            doneRadius = compact ? radiusResources.getDimension(R.dimen.digit_btn_radius_small)
                    : radiusResources.getDimension(R.dimen.digit_btn_radius);
            deleteRadius = compact ? mboundView1.getResources().getDimension(R.dimen.digit_btn_radius_small)
                    : mboundView1.getResources().getDimension(R.dimen.digit_btn_radius);
            // marginRes starts at margin_medium and switches to margin_medium_small in the
            // non-compact branch below for the delete card.
            int marginRes = R.dimen.margin_medium;
            Resources marginResources = mboundView2.getResources();
            doneMargin = compact ? marginResources.getDimension(R.dimen.margin_medium)
                    : marginResources.getDimension(R.dimen.margin_medium_small);
            deleteSize = mboundView1.getResources().getDimension(!compact ? R.dimen.digit_btn : R.dimen.digit_btn_small);
            Resources deleteResources;
            if (compact) {
                deleteResources = mboundView1.getResources();
            } else {
                deleteResources = mboundView1.getResources();
                marginRes = R.dimen.margin_medium_small;
            }
            deleteMargin = deleteResources.getDimension(marginRes);
        } else {
            deleteRadius = 0.0F;
            deleteMargin = 0.0F;
            doneSize = 0.0F;
            doneMargin = 0.0F;
            doneRadius = 0.0F;
        }
        // Digit buttons receive the activity on an activity change or a full rebind.
        if ((dirtyFlags & 0x18L) != 0L) {
            digit1.setActivity(activity);
            digit2.setActivity(activity);
            digit3.setActivity(activity);
            digit4.setActivity(activity);
            digit5.setActivity(activity);
            digit6.setActivity(activity);
            digit7.setActivity(activity);
            digit8.setActivity(activity);
            digit9.setActivity(activity);
            digit0.setActivity(activity);
        }
        // Fixed digit values and the two card click listeners are set only on a full rebind (bit
        // 16).
        if ((dirtyFlags & 0x10L) != 0L) {
            digit1.setDigit(Integer.valueOf(1));
            digit2.setDigit(Integer.valueOf(2));
            digit3.setDigit(Integer.valueOf(3));
            digit4.setDigit(Integer.valueOf(4));
            digit5.setDigit(Integer.valueOf(5));
            digit6.setDigit(Integer.valueOf(6));
            digit7.setDigit(Integer.valueOf(7));
            digit8.setDigit(Integer.valueOf(8));
            digit9.setDigit(Integer.valueOf(9));
            digit0.setDigit(Integer.valueOf(0));
            mboundView1.setOnClickListener(mCallback2);
            mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            // Forwards the raw flag, which may be null, rather than the local compact boolean.
            digit1.setCompact(flag);
            digit2.setCompact(flag);
            digit3.setCompact(flag);
            digit4.setCompact(flag);
            digit5.setCompact(flag);
            digit6.setCompact(flag);
            digit7.setCompact(flag);
            digit8.setCompact(flag);
            digit9.setCompact(flag);
            digit0.setCompact(flag);
            // Width and height take the same size, so each card stays square.
            BindingHelpers.setLayoutWidth(mboundView1, deleteSize);
            BindingHelpers.setLayoutHeight(mboundView1, deleteSize);
            mboundView1.setRadius(deleteRadius);
            BindingHelpers.setLayoutMargin(mboundView1, deleteMargin);
            BindingHelpers.setLayoutWidth(mboundView2, doneSize);
            BindingHelpers.setLayoutHeight(mboundView2, doneSize);
            mboundView2.setRadius(doneRadius);
            BindingHelpers.setLayoutMargin(mboundView2, doneMargin);
        }
        if ((0x12L & dirtyFlags) != 0L) {
            mboundView2.setCardBackgroundColor(doneColor);
            BindingHelpers.setImageRes(mboundView3, doneIcon);
        }
        // Visibility is applied on a typedDigits change, a state change or a full rebind.
        if ((dirtyFlags & 0x13L) != 0L) {
            mboundView2.setVisibility(doneVisibility);
        }
        // Included bindings run after this binding's own updates, so values just set on them apply
        // in the same pass.
        executeBindingsOn(digit1);
        executeBindingsOn(digit2);
        executeBindingsOn(digit3);
        executeBindingsOn(digit4);
        executeBindingsOn(digit5);
        executeBindingsOn(digit6);
        executeBindingsOn(digit7);
        executeBindingsOn(digit8);
        executeBindingsOn(digit9);
        executeBindingsOn(digit0);
    }

    @Override
    public void setState(AppLock state) {
        this.mState = state;
        // Bit 2 forces the icon, colour and visibility to be recomputed, and observation to move
        // to the new state's typedDigits.
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Property id 2 matches the id setVariable uses for state.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            // Bit 4 resizes both cards and forwards the flag to the digit buttons.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setActivity(AppLockActivity activity) {
        // onItemClicked reads mActivity at click time. Bit 8 only re-sends the activity to the
        // digit buttons.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1, 2 and 7 map to activity, state and flag. Any other id returns false and changes
        // nothing.
        if (variableId == 1) {
            setActivity((AppLockActivity) variable);
        } else if (variableId == 2) {
            setState((AppLock) variable);
        } else if (variableId == 7) {
            setFlag((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, typedDigits, is registered, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField<String> field = (ObservableField<String>) object;
        return onChangeStateTypedDigits(fieldId);
    }

    public final boolean onChangeStateTypedDigits(int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. It sets bit 1,
        // which in executeBindings refreshes only the confirm card's visibility.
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
        // Checks this binding's own bits first, then each digit binding in order, and returns at
        // the first pending one.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (digit1.hasPendingBindings()) {
            return true;
        }
        if (digit2.hasPendingBindings()) {
            return true;
        }
        if (digit3.hasPendingBindings()) {
            return true;
        }
        if (digit4.hasPendingBindings()) {
            return true;
        }
        if (digit5.hasPendingBindings()) {
            return true;
        }
        if (digit6.hasPendingBindings()) {
            return true;
        }
        if (digit7.hasPendingBindings()) {
            return true;
        }
        if (digit8.hasPendingBindings()) {
            return true;
        }
        if (digit9.hasPendingBindings()) {
            return true;
        }
        if (digit0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than adds bits: only bit 16 remains, and it satisfies every mask in executeBindings().
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // The digit bindings are invalidated too, so each is fully rebound on the next pass.
        digit1.invalidateAll();
        digit2.invalidateAll();
        digit3.invalidateAll();
        digit4.invalidateAll();
        digit5.invalidateAll();
        digit6.invalidateAll();
        digit7.invalidateAll();
        digit8.invalidateAll();
        digit9.invalidateAll();
        digit0.invalidateAll();
        requestRebind();
    }
}
