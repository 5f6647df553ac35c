/*
 * Static helpers shared by the screen tests in this package. insert and stored go through a new
 * NotesViewModel and Blocking.run, which waits for the callback's result, so notes can be written
 * and read without any screen. idle, until and assertShown advance the Robolectric main looper
 * while background work completes, and list returns the main screen's RecyclerView.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.model.NoteCheckboxesLabels;
import app.notes.Blocking;
import app.notes.NotesViewModel;
import app.notes.entity.Checkbox;
import app.notes.entity.Label;
import app.notes.entity.Note;
import app.notes.ui.NoteListAdapter;
import sk.zallarix.simplenotesreminder.R;

/** For the screen tests: stored notes, what the main list shows, and idling while a screen settles. */
final class MainScreen {
    static NotesViewModel viewModel() {
        return new NotesViewModel(RuntimeEnvironment.getApplication());
    }

    static long insert(String title, String color, boolean important, long notifyAt, List<Checkbox> checkboxes,
            List<Label> labels) throws InterruptedException {
        // The text is "buy " plus the title; notify is derived from notifyAt, so any positive
        // time, even a past one, gives an active reminder, and 0 gives none.
        Note note = new Note(0, title, "buy " + title, new ObservableField<>(color), important,
                new ObservableBoolean(notifyAt > 0), new ObservableLong(notifyAt), null, null, null, null, null, 3968);
        NoteCheckboxesLabels ncl = new NoteCheckboxesLabels(note, checkboxes, new ArrayList<>(), labels);
        // Blocking.run waits until the repository's callback delivers the new note's id.
        return Blocking.<Long>run(c -> viewModel().getRepository().insertNote(ncl, c));
    }

    static Note stored(long id) throws InterruptedException {
        NoteCheckboxesLabels ncl = Blocking.run(c -> viewModel().getNoteById(id, c));
        // A missing note gives null here rather than failing.
        return ncl == null ? null : ncl.note;
    }

    static void idle() throws InterruptedException {
        // Each round advances the looper clock 300 ms for delayed posts, then sleeps 20 ms of real
        // time so background threads can post their results; five rounds move the looper 1.5 s.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(20);
        }
    }

    /** Idles until the condition holds (at most some 30 s). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one that already holds costs no idling;
        // after 20 rounds the loop returns without failing, and callers assert afterwards.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            idle();
        }
    }

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** Waits until the list shows these titles (in this order), or fails with what it shows. */
    static void assertShown(MainActivity activity, String... titles) throws InterruptedException {
        NoteListAdapter adapter = (NoteListAdapter) list(activity).getAdapter();
        List<String> shown = new ArrayList<>();
        // i == 0 forces at least one idle and read, so a call expecting no titles cannot pass on
        // the empty list before loading; the loop stops after 100 rounds at most.
        for (int i = 0; i == 0 || i < 100 && !shown.equals(Arrays.asList(titles)); i++) {
            idle();
            shown.clear();
            for (int p = 0; p < adapter.getItemCount(); p++) {
                shown.add(adapter.getItem(p).note.title);
            }
        }
        // Comparing outside the loop makes a timeout fail with the titles actually shown.
        assertEquals(Arrays.asList(titles), shown);
    }
}
