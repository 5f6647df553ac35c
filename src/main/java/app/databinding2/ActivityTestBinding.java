package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * binding for the activity_test layout; valueText is its only bound view
 */
public abstract class ActivityTestBinding extends ViewDataBinding {

    public final TextView valueText;

    public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }
}
