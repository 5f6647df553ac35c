/*
 * Inflates the labels screen layout without a parent and exposes its root view and the list inside
 * it as fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sk.zallarix.simplenotesreminder.R;

/**
 * View binding of R.layout.activity_labels: its root and the labels list.
 */
public final class ActivityLabelsBinding implements ViewBinding {

    public final View rootView;
    public final RecyclerView recyclerView;

    public ActivityLabelsBinding(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityLabelsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_labels, null, false);
        // findViewById returns null when the layout has no recycler_view, and the field then holds
        // null.
        return new ActivityLabelsBinding(root, (RecyclerView) root.findViewById(R.id.recycler_view));
    }
}
