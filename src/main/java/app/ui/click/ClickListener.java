package app.ui.click;

import android.view.View;

/**
 * Reports the position captured at construction, so one callback can tell many clicked views
 * apart.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public interface ClickCallback {
        void onItemClicked(int position, View view);
    }

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClicked(this.position, view);
    }
}
