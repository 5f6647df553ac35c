/*
 * Robolectric tests that inflate the app's data-binding layouts, set their variables by numeric BR
 * ids, run the pending bindings and check what the bound views show for a sample note, label,
 * settings object and lock. One test runs in portrait and a second under the land qualifier, where
 * the lock screen has its own binding class.
 */
package app.databinding2;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.AppLock;
import app.model.AppSettings;
import app.model.NoteCheckboxesLabels;
import app.notes.entity.Checkbox;
import app.notes.entity.Label;
import app.notes.entity.Note;
import sk.zallarix.simplenotesreminder.R;

/** Every layout of the data-binding mapper's table inflates through DataBindingUtil with the app's theme and shows its variables. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    /**
     * Theme attributes in the layouts resolve against AppTheme; the bare application context is
     * not used for inflation.
     */
    final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    // Inflates through the mapper, sets each variable by its BR id (id, value, id, value ...) and binds.
    <T extends ViewDataBinding> T bind(int layout, Object... variables) {
        // The FrameLayout only supplies layout params; with attachToRoot false the root is not
        // added to it.
        T b = DataBindingUtil.inflate(LayoutInflater.from(ctx), layout, new FrameLayout(ctx), false);
        // A null binding means the mapper does not know this layout.
        assertNotNull(b);
        // setVariable returns false for an id the layout does not declare, so a wrong id fails
        // here; the list must come in id and value pairs, or variables[i + 1] runs past the end.
        for (int i = 0; i < variables.length; i += 2) assertTrue(b.setVariable((Integer) variables[i], variables[i + 1]));
        // Until this runs, views keep their layout defaults and the asserts would see no bound
        // values.
        b.executePendingBindings();
        return b;
    }

    /**
     * Unchecked cast: asking for the wrong view type throws ClassCastException where the result is
     * used, and an absent id gives null.
     */
    static <T extends View> T view(ViewDataBinding b, int id) {
        return b.getRoot().findViewById(id);
    }

    static String text(ViewDataBinding b, int id) {
        return ((TextView) view(b, id)).getText().toString();
    }

    @Test
    public void everyLayoutBindsItsVariables() {
        Note n = new Note();
        n.title = "Title";
        n.text = "Body";
        n.color.set("#FFAB91");
        Label home = new Label(1, "Home", "#96f4c6");
        home.selected = true;
        // Two checkboxes with only the second checked, no entries in the third list and one
        // selected label, reused by the item and note layouts below.
        NoteCheckboxesLabels ncl = new NoteCheckboxesLabels(n, Arrays.asList(new Checkbox(1, 0, "milk", false), new Checkbox(2, 0, "eggs", true)),
                new ArrayList<>(), Arrays.asList(home));
        AppSettings settings = new AppSettings();
        settings.selectedSection.set(2);
        AppLock lock = new AppLock(new ObservableInt(1));

        assertTrue(bind(R.layout.activity_test) instanceof ActivityTestBindingImpl);
        SeekBarSettingsBinding seek = bind(R.layout.seek_bar_font_size, 3, settings, 9, 1);
        assertEquals(View.GONE, seek.getRoot().getVisibility());
        assertEquals("30", seek.maxLabel.getText().toString());
        DialogFontSizesBindingImpl sizes = bind(R.layout.dialog_font_sizes, 3, settings);
        assertEquals("16", sizes.titleSizeValue.getText().toString());
        assertEquals(View.VISIBLE, view(sizes, R.id.seek_bar_text).getVisibility());
        assertEquals(View.GONE, view(sizes, R.id.seek_bar_title).getVisibility());
        ViewDataBinding personalize = bind(R.layout.activity_personalize, 3, settings);
        assertTrue(((CompoundButton) view(personalize, R.id.switch_dark_mode)).isChecked());
        // ShareOptions is an inner class, so it needs the ncl instance to be created.
        ViewDataBinding share = bind(R.layout.dialog_share, 14, ncl.new ShareOptions());
        assertTrue(((CompoundButton) view(share, R.id.checkbox_title)).isChecked());
        assertTrue(view(share, R.id.button_share).isEnabled());
        assertEquals("5", ((DigitButtonBinding) bind(R.layout.digit_button, 13, 5)).digitText.getText().toString());

        // mboundView2 starts INVISIBLE with no typed digits; the new typedDigits value reaches it
        // only after the next executePendingBindings.
        AppLockPadBinding pad = bind(R.layout.keyboard_layout, 2, lock, 7, false);
        assertEquals("7", ((DigitButtonBinding) pad.digit7).digitText.getText().toString());
        assertEquals(View.INVISIBLE, pad.mboundView2.getVisibility());
        lock.typedDigits.set("1234");
        pad.executePendingBindings();
        assertEquals(View.VISIBLE, pad.mboundView2.getVisibility());
        // The same lock is bound again, so the password field already carries the four digits
        // typed above.
        AppLockBinding appLock = bind(R.layout.activity_app_lock, 2, lock);
        assertEquals(ctx.getString(R.string.confirm_password), appLock.hintText.getText().toString());
        assertEquals("1234", text(appLock, R.id.edit_text_password));

        ViewDataBinding item = bind(R.layout.item_checkbox, 5, ncl.checkboxes.get(1), 12, n);
        assertEquals("eggs", text(item, R.id.checkbox_name));
        assertTrue(((CompoundButton) view(item, R.id.checkbox)).isChecked());
        assertEquals("Home", text(bind(R.layout.item_label, 8, home), R.id.label_name));
        ItemLabelCheckboxLayoutBinding labelCheck = bind(R.layout.item_label_checkbox, 8, home);
        assertTrue(labelCheck.checkBox.isChecked());
        assertEquals("Home", labelCheck.titleText.getText().toString());
        ViewDataBinding card = bind(R.layout.item_note, 10, ncl);
        assertEquals("Title", text(card, R.id.title));
        assertEquals("Body", text(card, R.id.text));
        assertEquals("milk", ((NoteCheckboxTextBindingImpl) bind(R.layout.note_checkbox_text, 4, ncl.checkboxes.get(0), 11, n)).titleText.getText().toString());
        ViewDataBinding editor = bind(R.layout.activity_note, 10, ncl);
        assertEquals("Title", text(editor, R.id.note_title));
        assertEquals("Body", text(editor, R.id.note_text));
        ViewDataBinding alarm = bind(R.layout.activity_note_alarm, 10, ncl);
        assertEquals("Title", text(alarm, R.id.title));
        assertEquals(View.VISIBLE, view(alarm, R.id.checkboxes_wrap).getVisibility());
    }

    /**
     * The land qualifier makes the inflater pick the landscape activity_app_lock, so
     * DataBindingUtil returns AppLockLandBinding, which the cast below needs.
     */
    @Test
    @Config(qualifiers = "land")
    public void landscapeLockScreenUsesItsOwnBinding() {
        AppLockLandBinding land = bind(R.layout.activity_app_lock, 2, new AppLock(new ObservableInt(2)));
        assertEquals(View.GONE, land.appBarLayout.getVisibility());
        assertTrue(land.keyboard instanceof AppLockPadBinding);
    }
}
