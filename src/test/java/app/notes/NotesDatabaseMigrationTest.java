/*
 * Builds a version-1 database by hand with plain SQLite under the name notes_database, fills it
 * with two notes, a checkbox, a label and a link, and marks it as version 1. Opening NotesDatabase
 * then has Room migrate it to the current schema. The reads check that the rows survive, that the
 * columns added later read back as expected, and that one note's color is rewritten while the
 * other's is kept. The hand-built connection is closed before getInstance opens the same file.
 */
package app.notes;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.NoteCheckboxesLabels;
import app.notes.entity.Checkbox;
import app.notes.entity.Label;
import app.notes.entity.Note;
import sk.zallarix.simplenotesreminder.db.NotesDatabase;

@RunWith(RobolectricTestRunner.class)
public class NotesDatabaseMigrationTest {
    @Test
    public void version1DatabaseMigratesTo3AndReadsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Version 1: version 3 without the columns MIGRATION_1_2 and MIGRATION_2_3 add.
        SQLiteDatabase v1 = app.openOrCreateDatabase("notes_database", 0, null);
        // The INSERT statements below give no column names, so their values depend on the column
        // order declared here.
        v1.execSQL("CREATE TABLE `note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT, `color` TEXT NOT NULL, `important` INTEGER NOT NULL, `notify` INTEGER NOT NULL, `notify_at` INTEGER NOT NULL, `last_update` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE `checkbox` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `checked` INTEGER NOT NULL, FOREIGN KEY(`note_id`) REFERENCES `note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        v1.execSQL("CREATE INDEX `index_checkbox_note_id` ON `checkbox` (`note_id`)");
        v1.execSQL("CREATE TABLE `label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        v1.execSQL("CREATE TABLE `note_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` INTEGER NOT NULL, `label_id` INTEGER NOT NULL, FOREIGN KEY(`note_id`) REFERENCES `note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`label_id`) REFERENCES `label`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        v1.execSQL("CREATE INDEX `index_note_label_note_id` ON `note_label` (`note_id`)");
        v1.execSQL("CREATE INDEX `index_note_label_label_id` ON `note_label` (`label_id`)");
        // Values follow the column order id, title, text, color, important, notify, notify_at,
        // last_update; note 2 has a NULL text.
        v1.execSQL("INSERT INTO note VALUES (1, 'Old', 'kept', '#0D47A1', 1, 0, 0, 7), (2, 'Plain', NULL, '#123456', 0, 0, 0, 8)");
        v1.execSQL("INSERT INTO checkbox VALUES (1, 1, 'milk', 1)");
        v1.execSQL("INSERT INTO label VALUES (1, 'Work')");
        v1.execSQL("INSERT INTO note_label VALUES (1, 1, 1)");
        // Room reads this version number to decide which migrations to run, here starting from 1.
        v1.setVersion(1);
        v1.close();

        // Room migrates and validates the schema on the first query, or throws.
        NotesDatabase database = NotesDatabase.getInstance(app);
        // getNote takes a continuation, so it is run as a suspend call on the test thread through
        // Blocking.run.
        NoteCheckboxesLabels old = Blocking.run(c -> database.getNoteDao().getNote(1L, c));
        // The stored color #0D47A1 is expected back as #5880BE, important 1 as true, and
        // last_update 7 as kept; the fields that exist only after migration read back null.
        assertEquals(new Note(1, "Old", "kept", new ObservableField<>("#5880BE"), true, null, null, new ObservableLong(7), null, null, null, null, 3936), old.note);
        assertEquals(Arrays.asList(new Checkbox(1, 1, "milk", true)), old.checkboxes);
        // Labels had no color column in version 1, and the migrated label reads back with an empty
        // one.
        assertEquals(Arrays.asList(new Label(1, "Work", "")), old.labels);
        NoteCheckboxesLabels plain = Blocking.run(c -> database.getNoteDao().getNote(2L, c));
        // A color the migration does not rewrite is kept exactly as stored.
        assertEquals("#123456", plain.note.color.get());
    }
}
