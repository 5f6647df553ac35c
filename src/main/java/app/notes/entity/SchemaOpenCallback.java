package app.notes.entity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import k.u.l_2;
import k.u.u.d_2;

import sk.zallarix.simplenotesreminder.db.NotesDatabase_Impl;

/**
 * Creates and checks the four tables. The SQL in a and the layouts in b must describe the same
 * columns, keys and indices, or b reports a mismatch.
 */
public class SchemaOpenCallback extends l_2.a {
  public final NotesDatabase_Impl database;

  public SchemaOpenCallback(NotesDatabase_Impl database, int i) {
    super(i);
    this.database = database;
  }

  // Creates all tables, indices and the schema identity record.
  @Override
  public void a(k.w.a.b db) {
    ((k.w.a.f.a) db).f
        .execSQL("CREATE TABLE IF NOT EXISTS `note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT, `color` TEXT NOT NULL, `important` INTEGER NOT NULL, `notify` INTEGER NOT NULL, `notify_at` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `title_font_size` INTEGER NOT NULL, `text_font_size` INTEGER NOT NULL, `check_sizes` INTEGER NOT NULL, `notify_mode` INTEGER NOT NULL)");
    // IF NOT EXISTS lets each CREATE run again against a database that already has the table or
    // index.
    k.w.a.f.a frameworkDb = (k.w.a.f.a) db;
    // Deleting a note removes its checkboxes through ON DELETE CASCADE, provided SQLite foreign
    // keys are enforced on the connection.
    frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS `checkbox` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `checked` INTEGER NOT NULL, FOREIGN KEY(`note_id`) REFERENCES `note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    frameworkDb.f.execSQL("CREATE INDEX IF NOT EXISTS `index_checkbox_note_id` ON `checkbox` (`note_id`)");
    frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS `label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL)");
    // A link row goes away when either its note or its label is deleted.
    frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS `note_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` INTEGER NOT NULL, `label_id` INTEGER NOT NULL, FOREIGN KEY(`note_id`) REFERENCES `note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`label_id`) REFERENCES `label`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    frameworkDb.f.execSQL("CREATE INDEX IF NOT EXISTS `index_note_label_note_id` ON `note_label` (`note_id`)");
    frameworkDb.f.execSQL("CREATE INDEX IF NOT EXISTS `index_note_label_label_id` ON `note_label` (`label_id`)");
    // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, even if this method
    // runs again.
    frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    frameworkDb.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4bcf028b39df12366668da13518375f')");
  }

  // Compares each expected table layout with the one found in the database.
  @Override
  public l_2.b b(k.w.a.b db) {
    // Capacity 12 matches the twelve note columns. Title and text take false where the others take
    // true, matching the only nullable columns in the CREATE statement.
    HashMap<String, d_2.a> noteColumns = new HashMap<>(12);
    noteColumns.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
    noteColumns.put("title", new d_2.a("title", "TEXT", false, 0, null, 1));
    noteColumns.put("text", new d_2.a("text", "TEXT", false, 0, null, 1));
    noteColumns.put("color", new d_2.a("color", "TEXT", true, 0, null, 1));
    noteColumns.put("important", new d_2.a("important", "INTEGER", true, 0, null, 1));
    noteColumns.put("notify", new d_2.a("notify", "INTEGER", true, 0, null, 1));
    noteColumns.put("notify_at", new d_2.a("notify_at", "INTEGER", true, 0, null, 1));
    noteColumns.put("last_update", new d_2.a("last_update", "INTEGER", true, 0, null, 1));
    noteColumns.put("title_font_size", new d_2.a("title_font_size", "INTEGER", true, 0, null, 1));
    noteColumns.put("text_font_size", new d_2.a("text_font_size", "INTEGER", true, 0, null, 1));
    noteColumns.put("check_sizes", new d_2.a("check_sizes", "INTEGER", true, 0, null, 1));
    noteColumns.put("notify_mode", new d_2.a("notify_mode", "INTEGER", true, 0, null, 1));
    HashSet<d_2.b> noteForeignKeys = new HashSet<>(0);
    HashSet<d_2.d_3> noteIndices = new HashSet<>(0);
    // The note table declares no foreign keys or indices, so both sets stay empty.
    d_2 noteExpected = new d_2("note", noteColumns, noteForeignKeys, noteIndices);
    d_2 noteFound = d_2.a(db, "note");
    // Stops at the first table that differs, and later tables are not checked. The message names
    // the table, its entity class and both layouts.
    if (!noteExpected.equals(noteFound)) {
      return new l_2.b(false,
          "note(sk.zallarix.simplenotesreminder.db.Note).\n Expected:\n" + noteExpected + "\n Found:\n" + noteFound);
    }
    HashMap<String, d_2.a> checkboxColumns = new HashMap<>(4);
    checkboxColumns.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
    checkboxColumns.put("note_id", new d_2.a("note_id", "INTEGER", true, 0, null, 1));
    checkboxColumns.put("name", new d_2.a("name", "TEXT", true, 0, null, 1));
    checkboxColumns.put("checked", new d_2.a("checked", "INTEGER", true, 0, null, 1));
    HashSet<d_2.b> checkboxForeignKeys = new HashSet<>(1);
    // Mirrors the checkbox foreign key from a: note_id refers to note.id, with CASCADE and NO
    // ACTION.
    checkboxForeignKeys.add(new d_2.b("note", "CASCADE", "NO ACTION", Arrays.asList("note_id"),
        Arrays.asList("id")));
    HashSet<d_2.d_3> checkboxIndices = new HashSet<>(1);
    checkboxIndices.add(new d_2.d_3("index_checkbox_note_id", false, Arrays.asList("note_id")));
    d_2 checkboxExpected = new d_2("checkbox", checkboxColumns, checkboxForeignKeys, checkboxIndices);
    d_2 checkboxFound = d_2.a(db, "checkbox");
    if (!checkboxExpected.equals(checkboxFound)) {
      return new l_2.b(false,
          "checkbox(sk.zallarix.simplenotesreminder.db.Checkbox).\n Expected:\n" + checkboxExpected + "\n Found:\n" + checkboxFound);
    }
    HashMap<String, d_2.a> labelColumns = new HashMap<>(3);
    labelColumns.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
    labelColumns.put("name", new d_2.a("name", "TEXT", true, 0, null, 1));
    labelColumns.put("color", new d_2.a("color", "TEXT", true, 0, null, 1));
    HashSet<d_2.b> labelForeignKeys = new HashSet<>(0);
    HashSet<d_2.d_3> labelIndices = new HashSet<>(0);
    d_2 labelExpected = new d_2("label", labelColumns, labelForeignKeys, labelIndices);
    d_2 labelFound = d_2.a(db, "label");
    if (!labelExpected.equals(labelFound)) {
      return new l_2.b(false,
          "label(sk.zallarix.simplenotesreminder.db.Label).\n Expected:\n" + labelExpected + "\n Found:\n" + labelFound);
    }
    HashMap<String, d_2.a> noteLabelColumns = new HashMap<>(3);
    noteLabelColumns.put("id", new d_2.a("id", "INTEGER", true, 1, null, 1));
    noteLabelColumns.put("note_id", new d_2.a("note_id", "INTEGER", true, 0, null, 1));
    noteLabelColumns.put("label_id", new d_2.a("label_id", "INTEGER", true, 0, null, 1));
    // Two foreign keys, one per parent table, matching the two CASCADE clauses in the CREATE
    // statement.
    HashSet<d_2.b> noteLabelForeignKeys = new HashSet<>(2);
    noteLabelForeignKeys.add(new d_2.b("note", "CASCADE", "NO ACTION", Arrays.asList("note_id"),
        Arrays.asList("id")));
    noteLabelForeignKeys.add(new d_2.b("label", "CASCADE", "NO ACTION", Arrays.asList("label_id"),
        Arrays.asList("id")));
    HashSet<d_2.d_3> noteLabelIndices = new HashSet<>(2);
    noteLabelIndices.add(new d_2.d_3("index_note_label_note_id", false, Arrays.asList("note_id")));
    noteLabelIndices.add(new d_2.d_3("index_note_label_label_id", false, Arrays.asList("label_id")));
    d_2 noteLabelExpected = new d_2("note_label", noteLabelColumns, noteLabelForeignKeys, noteLabelIndices);
    d_2 noteLabelFound = d_2.a(db, "note_label");
    if (!noteLabelExpected.equals(noteLabelFound)) {
      return new l_2.b(false,
          "note_label(sk.zallarix.simplenotesreminder.db.NoteLabel).\n Expected:\n" + noteLabelExpected + "\n Found:\n" + noteLabelFound);
    }
    // Reached only when all four tables match.
    return new l_2.b(true, null);
  }
}
