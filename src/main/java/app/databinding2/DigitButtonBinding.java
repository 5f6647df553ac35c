/*
 * Binds one key of an app-lock keypad: the card shows the digit as text, and its size, corner
 * radius and margin switch between two dimension sets on the compact flag. Setters store the
 * value, set a dirty bit and request a rebind. executeBindings() applies only the groups whose
 * bits are pending. Clicks reach onItemClicked through a ClickListener built with this binding as
 * its callback. That method reads digit and activity at click time and appends the digit to the
 * lock's typed digits.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.AppLock;
import app.notes.core.helpers.BindingHelpers;
import app.ui.click.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.ui.activities.AppLockActivity;

/**
 * Binding for one digit card. Bits: 0x1 digit, 0x2 compact, 0x4 activity, 0x8 full rebind. Bits 16
 * to 512 are set in executeBindings() but never read.
 */
public class DigitButtonBinding extends DigitButtonBaseBinding implements ClickListener.ClickCallback{

    public final CardView cardView;
    public final TextView digitText;

    // variables
    public long dirtyFlags = -1L;

    public DigitButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root card and 1 is the digit text. No viewIds are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private DigitButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.digitText = (TextView) bindings[1];
        this.digitText.setTag(null);
        setRootTag(root);
        // The listener must exist before the first executeBindings(), whose 0x8 bit attaches it to
        // the card.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer digit = this.digit;
        String digitDigitText = null;
        Boolean compact = this.compact;
        float cardSize = 0.0f;
        float cardRadius;
        float cardViewMargin;

        // Mask 9 is digit or full rebind. A null digit leaves the text null, so the label shows
        // nothing.
        if ((dirtyFlags & 9L) != 0) {
            if(digit != null) {
                digitDigitText = digit.toString();
            }
        }

        // Mask 10 is compact or full rebind. A null compact counts as false and selects the
        // regular dimensions.
        if ((dirtyFlags & 10L) != 0) {
                boolean isSmall = compact == null ? false : compact;
                if(isSmall) {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }

                // Compact picks margin_medium, otherwise margin_medium_small. getDimension returns
                // the value in pixels for the current screen density.
                cardViewMargin = this.cardView.getResources().getDimension(isSmall ? R.dimen.margin_medium : R.dimen.margin_medium_small);

                cardSize = this.cardView.getResources().getDimension(isSmall ? R.dimen.digit_btn_small : R.dimen.digit_btn);

                cardRadius = isSmall ? this.cardView.getResources().getDimension(R.dimen.digit_btn_radius_small) : this.cardView.getResources().getDimension(R.dimen.digit_btn_radius);
        } else {
            // cardSize keeps its initial 0 here. None of these defaults is applied, since the
            // writes below use the same mask 10.
            cardRadius = 0.0f;
            cardViewMargin = 0.0f;
        }

        if ((dirtyFlags & 10L) != 0) {
            // Width and height both take cardSize, so the card stays square in both modes.
            BindingHelpers.setLayoutWidth(this.cardView, cardSize);
            BindingHelpers.setLayoutHeight(this.cardView, cardSize);
            this.cardView.setRadius(cardRadius);
            BindingHelpers.setLayoutMargin(this.cardView, cardViewMargin);
        }
        // Only a full rebind attaches the listener, and it is the same instance each time.
        if ((dirtyFlags & 8L) != 0) {

            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 9L) != 0) {

            TextViewBindingAdapter.setText(this.digitText, digitDigitText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 7, 1 and 13 match the ones each setter passes to notifyPropertyChanged. A value of
        // the wrong type throws ClassCastException, and an unknown id returns false.
        if (variableId == 7) {
            setCompact((Boolean) variable);
        } else if (variableId == 1) {
            setActivity((AppLockActivity) variable);
        } else if (variableId == 13) {
            setDigit((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCompact(Boolean compact) {
        this.compact = compact;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setActivity(AppLockActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // 0x4 appears in no mask, so a new activity redraws nothing. onItemClicked reads the
            // field directly when clicked.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDigit(Integer digit) {
        this.digit = digit;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // click listener of the card view
    public final View.OnClickListener clickListener;
    /**
     * Does nothing while activity is null. Otherwise digit is unboxed, so it must be set as well.
     * Example: typedDigits "12" with digit 3 becomes "123", and a null typedDigits counts as
     * empty, so digit 3 gives "3". Afterwards the lock's message is cleared.
     */
    @Override
    public final void onItemClicked(int position, View view) {
        // localize variables for thread safety
        // digit
        Integer digit = this.digit;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        AppLockActivity activity = this.activity;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            int digitValue = digit;

            //activity.appLock
            AppLock appLock = activity.appLock;
            // appLock is treated as a late-initialized property, so reading it unset throws
            // UninitializedPropertyAccessException naming appLock.
            if (appLock == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appLock");
                throw null;
            }
            //appLock.typedDigits.get() ?: ""
            String currentValue = appLock.typedDigits.get();
            if (currentValue == null) {
                currentValue = "";
            }
            Intrinsics.checkNotNullExpressionValue(currentValue, "currentValue.get() ?: \"\"");
            //appLock.typedDigits.set(appLock.typedDigits.get() ?: "" + digit)
            appLock.typedDigits.set(currentValue + digitValue);


            //activity.appLock
            AppLock currentLock = activity.appLock;
            if (currentLock == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appLock");
                throw null;
            }
            //appLock.message
            ObservableField<String> appLockMessage = currentLock.message;
            //appLock.message.set("")
            if ("" != appLockMessage.get()) {
                appLockMessage.set("");
            }
        }

    }
}
