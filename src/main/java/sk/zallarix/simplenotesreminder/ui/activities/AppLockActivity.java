/*
 * Shows the lock screen: it reads the mode and note id from the starting intent, binds the layout
 * to itself and an AppLock state built from the mode, and installs the toolbar with an up arrow.
 * Up and back both end the screen with RESULT_CANCELED.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import app.databinding.ResourceIds;
import app.databinding2.AppLockBaseBinding;
import app.model.AppLock;
import app.labels.ui.InterstitialActivity;

import java.util.HashMap;

import sk.zallarix.simplenotesreminder.R;

public final class AppLockActivity extends InterstitialActivity {
    public AppLockBaseBinding binding;
    public AppLock appLock;
    public int mode;
    public long noteId;
    public HashMap viewCache;

    @Override
    public void showContent() {
        // Both extras default to 0 when absent; SplashActivity passes mode 2.
        this.mode = this.getIntent().getIntExtra("mode", 0);
        this.noteId = this.getIntent().getLongExtra("note_id", 0L);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_app_lock);
        this.appLock = new AppLock(new ObservableInt(this.mode));
        this.binding.setActivity(this);
        this.binding.setState(this.appLock);
        // look up the toolbar through the view cache
        int toolbarId = ResourceIds.toolbar;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A lookup that finds nothing stores null, so the next call searches the layout again.
        View view = (View) this.viewCache.get(toolbarId);
        if (view == null) {
            view = this.findViewById(toolbarId);
            this.viewCache.put(toolbarId, view);
        }
        // Throws ClassCastException if the view with this id is not a Toolbar.
        this.getDelegate().setSupportActionBar((Toolbar) view);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        // Back and the up arrow both report cancellation to a caller that started this screen for
        // a result.
        this.setResult(RESULT_CANCELED);
        this.finish();
    }
}
