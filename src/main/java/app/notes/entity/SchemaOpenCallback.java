/*
 * createAllTables issues the DDL for the note, checkbox, label and note_label tables with their
 * foreign keys and indices, then records a fixed identity hash in room_master_table.
 * onValidateSchema rebuilds, per table, the layout that DDL should produce as a TableInfo, reads
 * the real layout with TableInfo.read and compares the two. Tables are checked in the order note,
 * checkbox, label, note_label, and the first mismatch returns a failed result carrying the
 * expected and found layouts, so later tables go unchecked. Only when all four match does it
 * report success.
 */
package app.notes.entity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import sk.zallarix.simplenotesreminder.db.NotesDatabase_Impl;

/**
 * Creates and checks the four tables. The SQL in createAllTables and the layouts in
 * onValidateSchema must describe the same columns, keys and indices, or onValidateSchema reports a
 * mismatch. NotesDatabase_Impl's open helper subclasses it with the rest of Room's Delegate.
 */
public abstract class SchemaOpenCallback extends RoomOpenHelper.Delegate {
  public final NotesDatabase_Impl database;

  /**
   * Hands the schema version to RoomOpenHelper.Delegate and keeps the database reference for
   * subclasses.
   */
  public SchemaOpenCallback(NotesDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  // Creates all tables, indices and the schema identity record.
  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // The note table has no foreign keys or indices; only title and text may be NULL, and
    // onValidateSchema expects exactly these twelve columns.
    db
        .execSQL("CREATE TABLE IF NOT EXISTS `note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT, `color` TEXT NOT NULL, `important` INTEGER NOT NULL, `notify` INTEGER NOT NULL, `notify_at` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `title_font_size` INTEGER NOT NULL, `text_font_size` INTEGER NOT NULL, `check_sizes` INTEGER NOT NULL, `notify_mode` INTEGER NOT NULL)");
    // IF NOT EXISTS lets each CREATE run again against a database that already has the table or
    // index.
    // Deleting a note removes its checkboxes through ON DELETE CASCADE, provided SQLite foreign
    // keys are enforced on the connection.
    db.execSQL("CREATE TABLE IF NOT EXISTS `checkbox` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `checked` INTEGER NOT NULL, FOREIGN KEY(`note_id`) REFERENCES `note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Indexes the foreign key's child column, so lookups and cascades by note_id avoid a full scan
    // of checkbox.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_checkbox_note_id` ON `checkbox` (`note_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL)");
    // A note_label row goes away when either its note or its label is deleted, given foreign keys
    // are enforced.
    db.execSQL("CREATE TABLE IF NOT EXISTS `note_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note_id` INTEGER NOT NULL, `label_id` INTEGER NOT NULL, FOREIGN KEY(`note_id`) REFERENCES `note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`label_id`) REFERENCES `label`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_note_label_note_id` ON `note_label` (`note_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_note_label_label_id` ON `note_label` (`label_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed key 42 keeps a single identity row, so rerunning overwrites
    // it instead of adding another.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4bcf028b39df12366668da13518375f')");
  }

  // Compares each expected table layout with the one found in the database.
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // Each Column gives name, SQL type, NOT NULL flag, primary key position (1 for id, 0
    // otherwise), no default value and a trailing 1 that every column here shares; the map is
    // sized to the twelve columns.
    HashMap<String, TableInfo.Column> noteColumns = new HashMap<>(12);
    noteColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    noteColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
    noteColumns.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
    noteColumns.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
    noteColumns.put("important", new TableInfo.Column("important", "INTEGER", true, 0, null, 1));
    noteColumns.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, 1));
    noteColumns.put("notify_at", new TableInfo.Column("notify_at", "INTEGER", true, 0, null, 1));
    noteColumns.put("last_update", new TableInfo.Column("last_update", "INTEGER", true, 0, null, 1));
    noteColumns.put("title_font_size", new TableInfo.Column("title_font_size", "INTEGER", true, 0, null, 1));
    noteColumns.put("text_font_size", new TableInfo.Column("text_font_size", "INTEGER", true, 0, null, 1));
    // The column is named check_sizes both in the DDL and here; renaming it in one place alone
    // makes validation fail.
    noteColumns.put("check_sizes", new TableInfo.Column("check_sizes", "INTEGER", true, 0, null, 1));
    noteColumns.put("notify_mode", new TableInfo.Column("notify_mode", "INTEGER", true, 0, null, 1));
    HashSet<TableInfo.ForeignKey> noteForeignKeys = new HashSet<>(0);
    HashSet<TableInfo.Index> noteIndices = new HashSet<>(0);
    TableInfo noteExpected = new TableInfo("note", noteColumns, noteForeignKeys, noteIndices);
    // TableInfo.read takes the actual columns, foreign keys and indices of the named table from
    // the open database.
    TableInfo noteFound = TableInfo.read(db, "note");
    // The comparison covers columns, foreign keys and indices; on a mismatch the message names the
    // table and prints both layouts.
    if (!noteExpected.equals(noteFound)) {
      return new RoomOpenHelper.ValidationResult(false,
          "note(sk.zallarix.simplenotesreminder.db.Note).\n Expected:\n" + noteExpected + "\n Found:\n" + noteFound);
    }
    HashMap<String, TableInfo.Column> checkboxColumns = new HashMap<>(4);
    checkboxColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    checkboxColumns.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 0, null, 1));
    checkboxColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    checkboxColumns.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
    HashSet<TableInfo.ForeignKey> checkboxForeignKeys = new HashSet<>(1);
    // Mirrors the checkbox foreign key from createAllTables: note_id refers to note.id, with CASCADE and NO
    // ACTION.
    checkboxForeignKeys.add(new TableInfo.ForeignKey("note", "CASCADE", "NO ACTION", Arrays.asList("note_id"),
        Arrays.asList("id")));
    HashSet<TableInfo.Index> checkboxIndices = new HashSet<>(1);
    // false marks the index as non-unique, matching the plain CREATE INDEX in createAllTables.
    checkboxIndices.add(new TableInfo.Index("index_checkbox_note_id", false, Arrays.asList("note_id")));
    TableInfo checkboxExpected = new TableInfo("checkbox", checkboxColumns, checkboxForeignKeys, checkboxIndices);
    TableInfo checkboxFound = TableInfo.read(db, "checkbox");
    if (!checkboxExpected.equals(checkboxFound)) {
      return new RoomOpenHelper.ValidationResult(false,
          "checkbox(sk.zallarix.simplenotesreminder.db.Checkbox).\n Expected:\n" + checkboxExpected + "\n Found:\n" + checkboxFound);
    }
    // label has no foreign keys or indices of its own; note_label's keys point at it instead.
    HashMap<String, TableInfo.Column> labelColumns = new HashMap<>(3);
    labelColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    labelColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    labelColumns.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
    HashSet<TableInfo.ForeignKey> labelForeignKeys = new HashSet<>(0);
    HashSet<TableInfo.Index> labelIndices = new HashSet<>(0);
    TableInfo labelExpected = new TableInfo("label", labelColumns, labelForeignKeys, labelIndices);
    TableInfo labelFound = TableInfo.read(db, "label");
    if (!labelExpected.equals(labelFound)) {
      return new RoomOpenHelper.ValidationResult(false,
          "label(sk.zallarix.simplenotesreminder.db.Label).\n Expected:\n" + labelExpected + "\n Found:\n" + labelFound);
    }
    HashMap<String, TableInfo.Column> noteLabelColumns = new HashMap<>(3);
    noteLabelColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    noteLabelColumns.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 0, null, 1));
    noteLabelColumns.put("label_id", new TableInfo.Column("label_id", "INTEGER", true, 0, null, 1));
    HashSet<TableInfo.ForeignKey> noteLabelForeignKeys = new HashSet<>(2);
    // Both foreign keys cascade on delete and take NO ACTION on update, as the note_label DDL
    // declares.
    noteLabelForeignKeys.add(new TableInfo.ForeignKey("note", "CASCADE", "NO ACTION", Arrays.asList("note_id"),
        Arrays.asList("id")));
    noteLabelForeignKeys.add(new TableInfo.ForeignKey("label", "CASCADE", "NO ACTION", Arrays.asList("label_id"),
        Arrays.asList("id")));
    HashSet<TableInfo.Index> noteLabelIndices = new HashSet<>(2);
    // Index names must match the CREATE INDEX names exactly, since the read layout carries the
    // names found in the database.
    noteLabelIndices.add(new TableInfo.Index("index_note_label_note_id", false, Arrays.asList("note_id")));
    noteLabelIndices.add(new TableInfo.Index("index_note_label_label_id", false, Arrays.asList("label_id")));
    TableInfo noteLabelExpected = new TableInfo("note_label", noteLabelColumns, noteLabelForeignKeys, noteLabelIndices);
    TableInfo noteLabelFound = TableInfo.read(db, "note_label");
    if (!noteLabelExpected.equals(noteLabelFound)) {
      return new RoomOpenHelper.ValidationResult(false,
          "note_label(sk.zallarix.simplenotesreminder.db.NoteLabel).\n Expected:\n" + noteLabelExpected + "\n Found:\n" + noteLabelFound);
    }
    // Success carries no message and is reached only after all four comparisons pass.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
