/*
 * Exercises each item of the main screen's navigation drawer: the drawer is opened, the menu item
 * invoked, the drawer closed and the looper idled, and then the activity intent MainActivity
 * started is checked. pick keeps that order, because the items act only once the drawer has
 * closed, and it returns null when an item shows a dialog instead of starting an activity. The
 * test also covers the lock mode that depends on whether a password is stored, the remove-ads flow
 * with its two-day ad-free window, and dark mode, which acts while the drawer is still open and is
 * saved to the settings.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.idle;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.Prefs;
import app.model.AppSettings;
import sk.zallarix.simplenotesreminder.AndroidApp;
import sk.zallarix.simplenotesreminder.R;

/** Each drawer item does its action when the drawer has closed. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private MainActivity a;

    private Menu menu() {
        return ((NavigationView) a.findViewById(R.id.navigation_view)).getMenu();
    }

    private Intent pick(int item) throws InterruptedException {
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // Passing false skips the animation, so opening and closing take effect at once.
        drawer.openDrawer(GravityCompat.START, false);
        menu().performIdentifierAction(item, 0);
        // Closing the drawer is what runs the chosen item's action; idle then lets that action
        // start its activity or show its dialog.
        drawer.closeDrawer(GravityCompat.START, false);
        idle();
        // getNextStartedActivity removes the intent it returns, so each pick sees only what its
        // own item started.
        return shadowOf(a).getNextStartedActivity();
    }

    private void assertOpens(int item, String action, String data) throws InterruptedException {
        Intent next = pick(item);
        assertEquals(action, next.getAction());
        assertEquals(data, next.getDataString());
    }

    private void assertOpens(int item, Class<?> screen) throws InterruptedException {
        assertEquals(screen.getName(), pick(item).getComponent().getClassName());
    }

    @Test
    public void drawerItems() throws Exception {
        Prefs.editor.putBoolean("first_app_start", false).commit();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertOpens(R.id.edit_labels, LabelsActivity.class);
        assertOpens(R.id.personalize, PersonalizeActivity.class);
        // With no password stored the lock item opens create mode 0; once a password exists it
        // opens remove mode 3.
        assertEquals(0, pick(R.id.app_lock).getIntExtra("mode", -1));
        Prefs.putString("password", "1234");
        assertEquals(3, pick(R.id.app_lock).getIntExtra("mode", -1));
        assertOpens(R.id.rate_us, Intent.ACTION_VIEW, "https://example.com/rate");
        assertOpens(R.id.privacy_policy, Intent.ACTION_VIEW, "https://example.com/privacy");
        assertOpens(R.id.terms_and_conditions, Intent.ACTION_VIEW, "https://example.com/terms");
        Intent invite = pick(R.id.invite_friends);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertEquals(a.getString(R.string.invite_friends_text), invite.getStringExtra(Intent.EXTRA_TEXT));
        // The started intent carries the mail intent in its EXTRA_INTENT extra; the mail's subject
        // is the URI-encoded app name.
        Intent mail = pick(R.id.support).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com?subject=" + android.net.Uri.encode(a.getString(R.string.app_name)), mail.getDataString());

        // Remove ads: a video that does not load closes the dialog and changes nothing; one watched to the
        // end turns the ads off for two days, and the item goes.
        assertNull(pick(R.id.remove_ads));
        // Remove ads starts no activity, so its dialog is read instead; this first confirm runs
        // without a filled ad load.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_button_positive).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(AndroidApp.isAdFree());
        pick(R.id.remove_ads);
        dialog = ShadowDialog.getLatestDialog();
        // Makes the next ad load succeed, so this second attempt reaches the reward.
        MobileAds.setNextLoadFills(true);
        dialog.findViewById(R.id.dialog_button_positive).performClick();
        idle();
        // 2 * 24 * 3600 * 1000 = 172,800,000 ms; the 2L literal keeps the product in long
        // arithmetic, and the check allows one minute of slack for the test's own running time.
        long twoDays = 2L * 24 * 3600 * 1000;
        assertTrue(Math.abs(Prefs.getLong("ads_removed_until") - System.currentTimeMillis() - twoDays) < 60000);
        assertTrue(AndroidApp.isAdFree());
        assertFalse(dialog.isShowing());
        assertNull(menu().findItem(R.id.remove_ads));

        // Dark mode switches at once (the drawer stays open) and is kept in the settings.
        int dark = AppSettings.load().darkMode.get();
        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        menu().performIdentifierAction(R.id.dark_mode, 0);
        idle();
        // The expected value flips 1 to 0 and any other value to 1; reading it first keeps the
        // check independent of the mode the run started with.
        assertEquals(dark == 1 ? 0 : 1, AppSettings.load().darkMode.get());
    }
}
