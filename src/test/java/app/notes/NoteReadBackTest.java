/*
 * Stores one note with every field set, two checkboxes and two labels, then reads it back by id
 * and as the first entry of the unfiltered list, and expects the same whole value from each path.
 * The expected ids assume an empty database: the note is 1, the checkboxes are 1 and 2 in list
 * order, and the labels are 1 and 2.
 */
package app.notes;

import static org.junit.Assert.assertEquals;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import java.util.ArrayList;
import java.util.Arrays;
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
import app.notes.entity.NoteLabel;

@RunWith(RobolectricTestRunner.class)
public class NoteReadBackTest {
    @Test
    public void noteWithCheckboxesAndLabelsReadsBackWholeByIdAndInTheList() throws Exception {
        NotesViewModel vm = new NotesViewModel(RuntimeEnvironment.getApplication());
        LabelDao labelDao = vm.getRepository().getDatabase().getLabelDao();
        List<Label> labels = new ArrayList<>();
        for (String name : new String[] {"Work", "Home"}) {
            Label label = new Label(0, name, "#96f4c6");
            // Each label's generated id is copied back into the object, so the list passed with
            // the note links to the stored rows.
            label.id = Blocking.<Long>run(c -> labelDao.insert(label, c));
            labels.add(label);
        }
        long at = System.currentTimeMillis() + 3600000;
        Note note = new Note(0, "Shopping", "for Sunday", new ObservableField<>("#E57171"), true, new ObservableBoolean(true),
                new ObservableLong(at), new ObservableLong(5), new ObservableInt(20), new ObservableInt(16), new ObservableInt(14), new ObservableInt(1));
        List<Checkbox> checkboxes = Arrays.asList(new Checkbox(0, 0, "milk", true), new Checkbox(0, 0, "bread", false));
        // The note goes in with id 0 and the checkboxes with note id 0; the expected values below
        // show the insert filling in both.
        Blocking.run(c -> vm.insertNote(new NoteCheckboxesLabels(note, checkboxes, new ArrayList<>(), labels)).join(c));

        // Asks for id 1, the id the insert is expected to give the first note.
        NoteCheckboxesLabels byId = Blocking.run(c -> vm.getNoteById(1L, c));
        NoteCheckboxesLabels listed = Blocking.loaded(vm.getAll(new NoteFilter())).get(0);
        for (NoteCheckboxesLabels read : Arrays.asList(byId, listed)) {
            // The expected note is built from fresh observable wrappers, so this assertion relies
            // on Note comparing what those wrappers hold.
            assertEquals(new Note(1, "Shopping", "for Sunday", new ObservableField<>("#E57171"), true, new ObservableBoolean(true),
                    new ObservableLong(at), new ObservableLong(5), new ObservableInt(20), new ObservableInt(16), new ObservableInt(14), new ObservableInt(1)), read.note);
            assertEquals(Arrays.asList(new Checkbox(1, 1, "milk", true), new Checkbox(2, 1, "bread", false)), read.checkboxes);
            assertEquals(Arrays.asList(new Label(1, "Work", "#96f4c6"), new Label(2, "Home", "#96f4c6")), read.labels);
            // One link row per label, pairing note 1 with labels 1 and 2 in the order they were
            // passed.
            assertEquals(Arrays.asList(new NoteLabel(1, 1), new NoteLabel(1, 2)), read.noteLabels);
        }
        // The two equal notes read back hash alike, as a hash set or map needs.
        assertEquals(byId.note.hashCode(), listed.note.hashCode());
    }
}
