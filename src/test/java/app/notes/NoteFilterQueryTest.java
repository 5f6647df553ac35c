/*
 * Stores two labels and six notes that each differ in one trait (a color, a reminder ahead or
 * behind, importance with checkboxes, one label), then checks which titles each NoteFilter lets
 * through and in what order. Inserts go through NotesViewModel and wait in Blocking.run. Reads
 * wait in Blocking.loaded for the first list from getAll. Both helpers use the view model in the
 * vm field, so it has to be set before either is called.
 */
package app.notes;

import static org.junit.Assert.assertEquals;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.NoteCheckboxesLabels;
import app.model.NoteFilter;
import app.notes.dao.LabelDao;
import app.notes.entity.Checkbox;
import app.notes.entity.Label;
import app.notes.entity.Note;

@RunWith(RobolectricTestRunner.class)
public class NoteFilterQueryTest {
    /**
     * Set at the start of the test; insert and titles both read it.
     */
    private NotesViewModel vm;

    @Test
    public void eachFilterNarrowsTheListToItsNotes() throws Exception {
        vm = new NotesViewModel(RuntimeEnvironment.getApplication());
        LabelDao labelDao = vm.getRepository().getDatabase().getLabelDao();
        // Labels start with id 0, and the ids the DAO returns are written back so that the note
        // links and the label filters below refer to the stored rows.
        Label work = new Label(0, "Work", ""), home = new Label(0, "Home", "");
        work.id = Blocking.<Long>run(c -> labelDao.insert(work, c));
        home.id = Blocking.<Long>run(c -> labelDao.insert(home, c));
        // One shared "now" sets both reminder times, one hour ahead and one hour behind, so the
        // Soon/Past split does not depend on how long the inserts take.
        long now = System.currentTimeMillis();
        insert("Red", "buy milk", "#E57171", false, false, 0, Collections.emptyList(), Collections.emptyList());
        insert("Soon", null, "", false, true, now + 3600000, Collections.emptyList(), Collections.emptyList());
        insert("Past", null, "", false, true, now - 3600000, Collections.emptyList(), Collections.emptyList());
        insert("Star", null, "", true, false, 0, Arrays.asList(new Checkbox(0, 0, "milk", false), new Checkbox(0, 0, "more milk", true)), Collections.emptyList());
        insert("Work", null, "", false, false, 0, Collections.emptyList(), Arrays.asList(work));
        insert("Home", null, "", false, false, 0, Collections.emptyList(), Arrays.asList(home));

        // The default filter lets all six through, here in the reverse of insertion order.
        assertEquals(Arrays.asList("Star", "Home", "Work", "Past", "Soon", "Red"), titles(new NoteFilter()));
        assertEquals(Arrays.asList("Red"), titles(new NoteFilter(false, false, "#E57171", null, null, null, 56)));
        // Only the reminder one hour ahead passes; Past is left out even though it also has notify
        // set.
        assertEquals(Arrays.asList("Soon"), titles(new NoteFilter(false, true, null, null, null, null, 60)));
        assertEquals(Arrays.asList("Star"), titles(new NoteFilter(true, false, null, null, null, null, 60)));
        assertEquals(Arrays.asList("Work"), titles(new NoteFilter(false, false, null, Arrays.asList(work), null, null, 52)));
        // A note needs only one of the given labels, not all of them: each note here has a single
        // label and both notes are listed.
        assertEquals(Arrays.asList("Home", "Work"), titles(new NoteFilter(false, false, null, Arrays.asList(work, home), null, null, 52)));
        // "milk" is found in Red's text and in Star's checkbox names, so the word search also
        // covers checkbox text.
        assertEquals(Arrays.asList("Star", "Red"), titles(new NoteFilter(false, false, null, null, "milk", null, 44)));
        // Combined with importance, the word search keeps only the notes that match both.
        assertEquals(Arrays.asList("Star"), titles(new NoteFilter(true, false, null, null, "milk", null, 44)));
    }

    /**
     * Builds a note with the given traits and empty optional fields, then joins the insert job
     * inside Blocking.run so that the next insert or query sees the row.
     */
    private void insert(String title, String text, String color, boolean important, boolean notify, long notifyAt,
            List<Checkbox> checkboxes, List<Label> labels) throws InterruptedException {
        Note note = new Note(0, title, text, new ObservableField<>(color), important, new ObservableBoolean(notify),
                new ObservableLong(notifyAt), null, null, null, null, null, 3968);
        Blocking.run(c -> vm.insertNote(new NoteCheckboxesLabels(note, checkboxes, new ArrayList<>(), labels)).join(c));
    }

    /**
     * Waits for the first non-null list from getAll and keeps its titles in the order the query
     * returns them.
     */
    private List<String> titles(NoteFilter filter) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (NoteCheckboxesLabels ncl : Blocking.loaded(vm.getAll(filter))) {
            titles.add(ncl.note.title);
        }
        return titles;
    }
}
