package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.AppLock;
import app.ui.click.ClickListener;
import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.ui.activities.AppLockActivity;

/**
 * Binding for one digit card. Bits: 0x1 digit, 0x2 compact, 0x4 activity, 0x8 full rebind. Bits 16
 * to 512 are set in b() but never read.
 */
public class DigitButtonBinding extends AppLockBinding2 implements app.ui.click.ClickListener.ClickCallback{

    public final CardView cardView;
    public final TextView digitText;

    // variables
    public long dirtyFlags = -1L;

    public DigitButtonBinding(k.l.f bindingComponent, View root) {
        // Two slots: 0 is the card and 1 is the digit text. No view id table is needed.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, null, null));
    }
    private DigitButtonBinding(k.l.f bindingComponent, View root, Object[] bindings) {
        // No observed fields, so a(int, Object, int) always returns false.
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.digitText = (TextView) bindings[1];
        this.digitText.setTag(null);
        root.setTag(k.l.o.a.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        f();
    }

    @Override
    public void b() {

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer digit = this.digit;
        String digitDigitText = null;
        Boolean compact = this.compact;
        float cardViewMinimumHeightAndroidResourcesDigitBtnSmallCardViewMinimumHeightAndroidResourcesDigitBtnCardViewResourcesGetDimensionMCardViewMinimumHeight = 0.0f;
        float cardViewCornerRadiusAndroidResourcesDigitBtnRadiusSmallCardViewCornerRadiusAndroidResourcesDigitBtnRadiusCardViewResourcesGetDimensionMCardViewCornerRadius;
        float cardViewMargin;

        // 9 is 0x8|0x1. A null digit leaves the text null.
        if ((dirtyFlags & 9L) != 0) {
            if(digit != null) {
                digitDigitText = digit.toString();
            }
        }

        // 10 is 0x8|0x2. A null compact counts as not compact.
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

                // Compact cards use margin_medium; the others use margin_medium_small.
                cardViewMargin = this.cardView.getResources().getDimension(isSmall ? R.dimen.margin_medium : R.dimen.margin_medium_small);

                cardViewMinimumHeightAndroidResourcesDigitBtnSmallCardViewMinimumHeightAndroidResourcesDigitBtnCardViewResourcesGetDimensionMCardViewMinimumHeight = this.cardView.getResources().getDimension(isSmall ? R.dimen.digit_btn_small : R.dimen.digit_btn);

                cardViewCornerRadiusAndroidResourcesDigitBtnRadiusSmallCardViewCornerRadiusAndroidResourcesDigitBtnRadiusCardViewResourcesGetDimensionMCardViewCornerRadius = isSmall ? this.cardView.getResources().getDimension(R.dimen.digit_btn_radius_small) : this.cardView.getResources().getDimension(R.dimen.digit_btn_radius);
        } else {
            // These zeros are never applied, because the block below uses the same 10 mask.
            cardViewCornerRadiusAndroidResourcesDigitBtnRadiusSmallCardViewCornerRadiusAndroidResourcesDigitBtnRadiusCardViewResourcesGetDimensionMCardViewCornerRadius = 0.0f;
            cardViewMargin = 0.0f;
        }

        if ((dirtyFlags & 10L) != 0) {
            l.b.c.i.u.g.b(this.cardView, cardViewMinimumHeightAndroidResourcesDigitBtnSmallCardViewMinimumHeightAndroidResourcesDigitBtnCardViewResourcesGetDimensionMCardViewMinimumHeight);
            l.b.c.i.u.g.a(this.cardView, cardViewMinimumHeightAndroidResourcesDigitBtnSmallCardViewMinimumHeightAndroidResourcesDigitBtnCardViewResourcesGetDimensionMCardViewMinimumHeight);
            this.cardView.setRadius(cardViewCornerRadiusAndroidResourcesDigitBtnRadiusSmallCardViewCornerRadiusAndroidResourcesDigitBtnRadiusCardViewResourcesGetDimensionMCardViewCornerRadius);
            l.b.c.i.u.g.c(this.cardView, cardViewMargin);
        }
        // The listener is attached only on a full rebind. setActivity's bit 0x4 is in no mask,
        // because the click handler reads activity at click time.
        if ((dirtyFlags & 8L) != 0) {

            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 9L) != 0) {

            k.b.k.t.a(this.digitText, digitDigitText);
        }
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void f() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        g();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCompact(Boolean compact) {
        this.compact = compact;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        a(7);
        super.g();
    }

    @Override
    public void setActivity(AppLockActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        a(1);
        super.g();
    }
    @Override
    public void setDigit(Integer digit) {
        this.digit = digit;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(13);
        super.g();
    }

    // click listener of the card view
    public final View.OnClickListener clickListener;
    /**
     * Fields are read into locals once. Nothing happens while activity is null, and digit must be
     * non-null here because unboxing a null throws.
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
            // A null appLock never gets past this point; the method throws.
            if (appLock == null) {
                m.p.c.g.b("appLock");
                throw null;
            }
            //appLock.errorLiveData.get() ?: ""
            String appLockErrorLiveDataGetAppLockErrorLiveDataGetJavaLangStringEmpty = appLock.errorLiveData.g;
            // A null current value counts as empty. Digit 5 on null gives "5", and on "12" gives
            // "125".
            if (appLockErrorLiveDataGetAppLockErrorLiveDataGetJavaLangStringEmpty == null) {
                appLockErrorLiveDataGetAppLockErrorLiveDataGetJavaLangStringEmpty = "";
            }
            m.p.c.g.a(appLockErrorLiveDataGetAppLockErrorLiveDataGetJavaLangStringEmpty, "currentValue.get() ?: \"\"");
            //appLock.errorLiveData.set(appLock.errorLiveData.get() ?: "" + digit)
            appLock.errorLiveData.a(appLockErrorLiveDataGetAppLockErrorLiveDataGetJavaLangStringEmpty + digitValue);


            //activity.appLock
            AppLock appLock2 = activity.appLock;
            if (appLock2 == null) {
                m.p.c.g.b("appLock");
                throw null;
            }
            //appLock.passwordLiveData
            k.l.j_2 appLockPasswordLiveData = appLock2.passwordLiveData;
            //appLock.passwordLiveData.set("")
            if ("" != appLockPasswordLiveData.g) {
                appLockPasswordLiveData.g = "";
                appLockPasswordLiveData.a();
            }
        }

    }
}
