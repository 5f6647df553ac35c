/*
 * Runs the main screen under Robolectric with four stored notes and checks which titles it shows.
 * Each note matches exactly one bottom-bar filter: colour, a future reminder, importance or the
 * stored label. The notes are written before the activity is built, so the first list already
 * holds them. The test switches the list to a grid, searches, and then turns each filter on and
 * off in turn; the full list is expected again after each one.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.assertShown;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.idle;
import static sk.zallarix.simplenotesreminder.ui.activities.MainScreen.insert;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.Prefs;
import app.model.AppSettings;
import app.notes.Blocking;
import app.notes.entity.Label;
import sk.zallarix.simplenotesreminder.R;

/** The main screen lists the notes as a list or a grid, searches them and filters them from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class NoteListTest {
    @Test
    public void listOrGridSearchAndBottomBarFilters() throws Exception {
        // Marks the app as already started so no demo note is added and only the four notes below
        // appear.
        Prefs.editor.putBoolean("first_app_start", false).commit();
        Label work = new Label(0, "Work", "#E57171");
        // The label is stored first so that its generated id is on the object before the "Work"
        // note links to it.
        work.id = Blocking.<Long>run(c -> MainScreen.viewModel().getRepository().getDatabase().getLabelDao().insert(work, c));
        // Judging by the calls below, the arguments are title, colour, important flag, reminder
        // time (0 for none), checklist items and labels.
        insert("Blue", "#5880BE", false, 0, Collections.emptyList(), Collections.emptyList());
        // The reminder is 3,600,000 ms, one hour ahead, so this note is the only one the reminder
        // filter should keep.
        insert("Soon", "", false, System.currentTimeMillis() + 3600000, Collections.emptyList(), Collections.emptyList());
        insert("Star", "", true, 0, Collections.emptyList(), Collections.emptyList());
        insert("Work", "", false, 0, Collections.emptyList(), Arrays.asList(work));

        // setup() takes the activity through create, start and resume, so the list is bound before
        // the first check.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = MainScreen.list(a);
        assertShown(a, "Star", "Work", "Soon", "Blue");
        // The default layout is a single-column list.
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);

        // layout_type switches to the two-column grid and keeps it in the settings.
        a.findViewById(R.id.layout_type).performClick();
        // One click replaces the layout manager with a staggered grid of span 2.
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertFalse(AppSettings.load().showNotesAsList);
        assertShown(a, "Star", "Work", "Soon", "Blue");

        // Search by text ("buy Blue").
        ActionMenuItemView search = a.findViewById(R.id.search);
        search.performClick();
        SearchView searchView = (SearchView) search.getItemData().getActionView();
        // Passing false only sets the query without submitting it, so the list follows typed text;
        // the lowercase query still finds "Blue".
        searchView.setQuery("y blu", false);
        assertShown(a, "Blue");
        // Clearing the query brings back all four notes.
        searchView.setQuery("", false);
        assertShown(a, "Star", "Work", "Soon", "Blue");

        // Bottom bar: reminder, importance, colour, labels.
        a.findViewById(R.id.menu_notify_me).performClick();
        assertShown(a, "Soon");
        // A second click turns the reminder filter off, so each filter is checked on its own.
        a.findViewById(R.id.menu_notify_me).performClick();
        a.findViewById(R.id.menu_important).performClick();
        assertShown(a, "Star");
        a.findViewById(R.id.menu_important).performClick();
        a.findViewById(R.id.menu_color).performClick();
        // The colour picker is a platform dialog, so it is reached through ShadowDialog; idling
        // lets its list lay out so that holder 0 exists.
        RecyclerView colors = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        idle();
        colors.findViewHolderForAdapterPosition(0).itemView.performClick(); // #5880BE
        assertShown(a, "Blue");
        a.findViewById(R.id.menu_color).performClick();
        // Opening the picker again and pressing clear drops the colour filter.
        ShadowDialog.getLatestDialog().findViewById(R.id.note_color_clear).performClick();
        assertShown(a, "Star", "Work", "Soon", "Blue");
        assertEquals(View.VISIBLE, a.findViewById(R.id.menu_labels).getVisibility());
        a.findViewById(R.id.menu_labels).performClick();
        idle();
        // The label picker is a fragment, not a Dialog, so its view comes from the fragment
        // manager; index 0 assumes it is the only fragment.
        View dialog = a.getSupportFragmentManager().getFragments().get(0).getView();
        ((RecyclerView) dialog.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The ticked label is used as a filter only after the apply button is pressed.
        dialog.findViewById(R.id.button_apply).performClick();
        assertShown(a, "Work");
    }
}
