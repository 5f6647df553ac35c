/*
 * Drives the personalize screen, which edits an AppSettings object through data binding. Three
 * font rows share selectedSection, so at most one is open, three sliders map positions 0 to 20
 * onto font sizes 10 to 30, and one toggle cycles the dark mode setting and applies it through
 * AppCompatDelegate. Font sizes are saved when a slider is released and dark mode on every toggle;
 * back always returns to MainActivity.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import app.databinding.ResourceIds;
import app.ads.SeekBarListenerAdapter;
import app.databinding2.SettingsLayoutBinding;
import app.model.AppSettings;
import app.labels.ui.InterstitialActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Ref;

import sk.zallarix.simplenotesreminder.AndroidApp;
import sk.zallarix.simplenotesreminder.R;

public final class PersonalizeActivity extends InterstitialActivity {
    /**
     * Read once when the activity is constructed.
     */
    public final AppSettings settings = AndroidApp.getInstance().getSettings();
    public HashMap viewCache;

    /**
     * Toggles the open font row: choosing the row already open sets 0, meaning none open, and any
     * other choice opens that row. For example, with 2 open, option 2 gives 0 and option 1 gives
     * 1.
     */
    public static final void setFontSizeSelection(PersonalizeActivity activity, int option) {
        ObservableInt selection = activity.settings.selectedSection;
        if (selection.get() == option) {
            selection.set(0);
        } else if (option != selection.get()) {
            selection.set(option);
        }

    }

    @Override
    public void showContent() {
        SettingsLayoutBinding binding = (SettingsLayoutBinding) DataBindingUtil.setContentView(this, R.layout.activity_personalize);
        binding.setViewModel(this.settings);
        // Every showing starts with no font row open.
        this.settings.selectedSection.set(0);
        ((LinearLayout)this.findCachedView(ResourceIds.font_size_title_wrap)).setOnClickListener(new OptionClickListener(0, this));
        ((LinearLayout)this.findCachedView(ResourceIds.font_size_text_wrap)).setOnClickListener(new OptionClickListener(1, this));
        ((LinearLayout)this.findCachedView(ResourceIds.font_size_checkbox_wrap)).setOnClickListener(new OptionClickListener(2, this));
        // The three sliders share the id seek_bar, so each is looked up inside its own wrapper
        // view.
        SeekBar seekBar = (AppCompatSeekBar)this.findCachedView(ResourceIds.seek_bar_title).findViewById(ResourceIds.seek_bar);
        seekBar.setMax(20);
        // Position is size minus 10: a stored size of 16 sets progress 6. Progress is set before
        // the listener is attached, so this does not write the size back.
        seekBar.setProgress(this.settings.titleFontSize.get() - 10);
        seekBar.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The size changes live while dragging; it is saved only when the touch ends, once
                // per drag.
                PersonalizeActivity.this.settings.titleFontSize.set(progress + 10);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PersonalizeActivity.this.settings.save();
            }
        });
        seekBar = (AppCompatSeekBar)this.findCachedView(ResourceIds.seek_bar_text).findViewById(ResourceIds.seek_bar);
        seekBar.setMax(20);
        seekBar.setProgress(this.settings.textFontSize.get() - 10);
        seekBar.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                PersonalizeActivity.this.settings.textFontSize.set(progress + 10);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PersonalizeActivity.this.settings.save();
            }
        });
        seekBar = (AppCompatSeekBar)this.findCachedView(ResourceIds.seek_bar_checkboxes).findViewById(ResourceIds.seek_bar);
        seekBar.setMax(20);
        seekBar.setProgress(this.settings.checkboxesFontSize.get() - 10);
        seekBar.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                PersonalizeActivity.this.settings.checkboxesFontSize.set(progress + 10);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PersonalizeActivity.this.settings.save();
            }
        });
        // A mutable holder the click listener can change; it starts true only when the stored mode
        // is 2.
        final Ref.BooleanRef darkModeRef = new Ref.BooleanRef();
        darkModeRef.element = this.settings.darkMode.get() == 2;
        ((SwitchCompat)this.findCachedView(ResourceIds.switch_dark_mode)).setOnClickListener(new OptionClickListener(3, this));
        ((LinearLayout)this.findCachedView(ResourceIds.dark_mode_wrap)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Stored values: 2 follows the system, 1 forces night and 0 forces day.
                int mode = 1;
                boolean enable = !darkModeRef.element;
                darkModeRef.element = enable;
                if (enable) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    mode = 2;
                } else {
                    // keep the current appearance as a fixed night mode setting
                    boolean isNightMode = (AndroidApp.instance.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                    // For example, from stored mode 2 with the configuration reporting night, a
                    // click turns enable false, forces night and stores 1.
                    if (isNightMode) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        mode = 0;
                    }
                }

                // The new mode is stored and persisted right away.
                PersonalizeActivity.this.settings.darkMode.set(mode);
                PersonalizeActivity.this.settings.save();
            }
        });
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
        Intent mainScreenIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity, and finish removes
        // this screen as well.
        mainScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(mainScreenIntent);
        this.finish();
    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A view not found is stored as null and looked up again on the next call.
        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
