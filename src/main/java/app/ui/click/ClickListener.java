package app.ui.click;

import android.view.View;

/**
 * Reports the id captured at construction, so one callback can tell many clicked views
 * apart.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int sourceId;

    public interface ClickCallback {
        void onItemClicked(int sourceId, View view);
    }

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClicked(this.sourceId, view);
    }
}
