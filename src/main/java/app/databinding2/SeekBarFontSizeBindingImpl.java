package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class SeekBarFontSizeBindingImpl extends SeekBarFontSizeBinding {

    public final LinearLayout rootLayout;
    /**
     * all bits are set only until f() in the constructor replaces them with 0x2
     */
    public long mDirtyFlags = -1L;

    public SeekBarFontSizeBindingImpl(k.l.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, null, null));
    }

    private SeekBarFontSizeBindingImpl(k.l.f bindingComponent, View root, Object[] bindings) {
        // no observed fields, which is why a(int, Object, int) always returns false
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        root.setTag(k.l.o.a.dataBinding, this);
        f();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // any bit in 0x3 passes null for valueText; f() always leaves 0x2, so every full rebind
        // does this
        if ((dirtyFlags & 0x3L) != 0) {

            k.b.k.t.a(this.valueText, (CharSequence) null);
        }
    }

    @Override
    public void f() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
