/*
 * Declares the Room database for notes, checkboxes, labels and their links, hands out one shared
 * instance per process, and carries the steps that upgrade older files. getInstance forwards to
 * Companion, which checks INSTANCE without locking, then locks, checks again and builds the
 * database from the application context under the file name notes_database. Both migrations are
 * registered on the builder, so a file at version 1 runs MIGRATION_1_2 and then MIGRATION_2_3 to
 * reach version 3, and a file at version 2 runs only the second.
 */
package sk.zallarix.simplenotesreminder.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.notes.dao.CheckboxDao;
import app.notes.dao.JunctionDao;
import app.notes.dao.LabelDao;
import app.notes.dao.NoteDao;

/**
 * Room schema holder at version 3. A schema change needs a version bump and a migration added in
 * getInstance, otherwise Room fails when it opens an older file.
 */
public abstract class NotesDatabase extends RoomDatabase {
    /**
     * Set once by Companion.getInstance. It is volatile so a thread reading it outside the lock
     * sees a fully built instance.
     */
    public static volatile NotesDatabase INSTANCE;

    /**
     * Single Companion object; its monitor is the lock that serializes the first build.
     */
    public static final Companion Companion = new Companion();

    /**
     * Adds three integer columns to note. Each is NOT NULL with DEFAULT 0, because SQLite needs a
     * non-null default to add a NOT NULL column to a table that already has rows; existing notes
     * read 0.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `note` ADD COLUMN `title_font_size` INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `note` ADD COLUMN `text_font_size` INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `note` ADD COLUMN `check_sizes` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `note` ADD COLUMN `notify_mode` INTEGER NOT NULL DEFAULT 0");
            // Existing labels get an empty string in the new color column.
            db.execSQL("ALTER TABLE `label` ADD COLUMN `color` TEXT NOT NULL DEFAULT ''");

            // Each UPDATE rewrites every note whose color equals one old string. They run top to
            // bottom, so a new value equal to the old value of a later line would be rewritten
            // twice; none of the new values here match a later old value.
            db.execSQL("UPDATE `note` SET `color` = '#5880BE' WHERE `color` = '#0D47A1'");
            db.execSQL("UPDATE `note` SET `color` = '#4ca4ed' WHERE `color` = '#007ee5'");
            db.execSQL("UPDATE `note` SET `color` = '#29B1C8' WHERE `color` = '#0097A7'");
            db.execSQL("UPDATE `note` SET `color` = '#4cdced' WHERE `color` = '#00cde5'");
            db.execSQL("UPDATE `note` SET `color` = '#57ACA2' WHERE `color` = '#00796B'");
            db.execSQL("UPDATE `note` SET `color` = '#81c784' WHERE `color` = '#558B2F'");
            db.execSQL("UPDATE `note` SET `color` = '#4cedc5' WHERE `color` = '#4CAF50'");
            db.execSQL("UPDATE `note` SET `color` = '#96f4c6' WHERE `color` = '#00e5ac'");
            db.execSQL("UPDATE `note` SET `color` = '#9959F1' WHERE `color` = '#6200EA'");
            db.execSQL("UPDATE `note` SET `color` = '#ba67c8' WHERE `color` = '#9C27B0'");
            db.execSQL("UPDATE `note` SET `color` = '#E57171' WHERE `color` = '#D32F2F'");
            db.execSQL("UPDATE `note` SET `color` = '#f279a2' WHERE `color` = '#EC407A'");
            db.execSQL("UPDATE `note` SET `color` = '#ff8964' WHERE `color` = '#FF5722'");
            db.execSQL("UPDATE `note` SET `color` = '#fcae4c' WHERE `color` = '#FB8C00'");
            db.execSQL("UPDATE `note` SET `color` = '#fee471' WHERE `color` = '#FDD835'");
            db.execSQL("UPDATE `note` SET `color` = '#e6ee9e' WHERE `color` = '#DCE775'");
            db.execSQL("UPDATE `note` SET `color` = '#8fa4ae' WHERE `color` = '#212121'");
            db.execSQL("UPDATE `note` SET `color` = '#8FAEA1' WHERE `color` = '#616161'");
            db.execSQL("UPDATE `note` SET `color` = '#AE8FA2' WHERE `color` = '#607D8B'");
            db.execSQL("UPDATE `note` SET `color` = '#BEBA93' WHERE `color` = '#8D6E63'");
        }
    };

    public abstract CheckboxDao getCheckboxDao();

    public abstract LabelDao getLabelDao();

    public abstract NoteDao getNoteDao();

    public abstract JunctionDao getNoteLabelDao();

    public static NotesDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        public final NotesDatabase getInstance(Context context) {
            // The volatile field is read once, so the common already-built path costs one read and
            // takes no lock.
            NotesDatabase instance = NotesDatabase.INSTANCE;
            if (instance == null) {
                NotesDatabase database;
                synchronized (this) {
                    // Another thread may have built it while this one waited for the lock.
                    if (NotesDatabase.INSTANCE != null) {
                        return NotesDatabase.INSTANCE;
                    }
                    // The application context outlives any Activity, so the shared instance holds
                    // no screen.
                    Context applicationContext = context.getApplicationContext();
                    database = NotesDatabase.INSTANCE = Room.databaseBuilder(
                            applicationContext,
                            NotesDatabase.class,
                            "notes_database"
                    )
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3).build();
                }
                return database;
            }
            return instance;
        }
    }
}
