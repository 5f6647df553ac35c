/*
 * Drives MainActivity with one stored note. The add button and a tap on the row each start
 * NoteActivity, and assertOpensEditor checks the id and copy flag passed. The list's swipe
 * callback is taken from its ItemTouchHelper and called directly in both directions. A right swipe
 * starts the editor in copy mode and leaves the list alone; a left swipe removes the row and the
 * stored note, and the snackbar's Undo brings both back.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.assertShown;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.insert;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.stored;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.Prefs;
import app.notes.entity.Checkbox;
import sk.zallarix.simplenotesreminder.R;

/** The fab adds a note, a tap opens one, a swipe left deletes it (with Undo), a swipe right copies it. */
@RunWith(RobolectricTestRunner.class)
public class AddOpenSwipeTest {
    /**
     * Reads and consumes the next started intent, so each call checks exactly one activity start;
     * the add button passes note id 0.
     */
    private static void assertOpensEditor(MainActivity activity, long noteId, boolean copy) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(noteId, next.getLongExtra("note_id", -1));
        assertEquals(copy, next.getBooleanExtra("copy_mode", false));
    }

    @Test
    public void addOpenDeleteWithUndoAndCopy() throws Exception {
        Prefs.editor.putBoolean("first_app_start", false).commit();
        long id = insert("Shop", "", false, 0, Arrays.asList(new Checkbox(0, 0, "milk", false)), Collections.emptyList());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = MainScreen.list(a);
        assertShown(a, "Shop");

        a.findViewById(R.id.fab_add_note).performClick();
        assertOpensEditor(a, 0, false);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpensEditor(a, id, false);

        // The callback is a private field of ItemTouchHelper, so it is read by reflection;
        // getItemDecorationAt(0) expects the helper to be the list's first decoration.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));
        // Calling onSwiped directly skips the touch gesture and tests only what the callback does
        // for each direction.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        assertOpensEditor(a, id, true);
        assertShown(a, "Shop");

        swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // Called with no titles, assertShown expects the list to be empty.
        assertShown(a);
        assertNull(stored(id));
        // The snackbar view's first child is the layout that holds its message and action views.
        SnackbarContentLayout bar = (SnackbarContentLayout) ((ViewGroup) a.snackbar.getView()).getChildAt(0);
        assertEquals(a.getString(R.string.note_deleted), bar.getMessageView().getText().toString());
        // Clicking the action restores the note under its old id, so stored(id) finds it again
        // with its text.
        bar.getActionView().performClick();
        assertShown(a, "Shop");
        assertEquals("buy Shop", stored(id).text);
    }
}
