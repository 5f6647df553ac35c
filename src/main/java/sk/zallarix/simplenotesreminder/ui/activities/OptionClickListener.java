/*
 * Turns a click on a settings row into an action on PersonalizeActivity, chosen by the option code
 * given at construction.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import app.databinding.ResourceIds;

// Click handler for the font size options (0-2) and the dark mode switch (3)
public final class OptionClickListener implements View.OnClickListener {
    /**
     * activity must be a PersonalizeActivity. Options 0, 1 and 2 select font options 1, 2 and 3.
     */
    public final int option;
    /**
     * Cast to PersonalizeActivity on each click.
     */
    public final Object activity;

    @Override
    public final void onClick(View it) {
        switch(option) {
            case 0:
                PersonalizeActivity.setFontSizeSelection((PersonalizeActivity)activity, 1);
                break;
            case 1:
                PersonalizeActivity.setFontSizeSelection((PersonalizeActivity)activity, 2);
                break;
            case 2:
                PersonalizeActivity.setFontSizeSelection((PersonalizeActivity)activity, 3);
                break;
            // Clicking the row runs the row's own listener, so the switch and its row flip dark
            // mode through one path.
            case 3:
                ((LinearLayout)((PersonalizeActivity)activity).findCachedView(ResourceIds.dark_mode_wrap)).performClick();
                break;
            default:
                // Throwing null raises a NullPointerException for any option code outside 0 to 3.
                throw null;
        }

    }

    public OptionClickListener(int option, Object activity) {
        this.option = option;
        this.activity = activity;
    }
}
