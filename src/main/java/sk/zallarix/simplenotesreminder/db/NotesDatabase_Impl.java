package sk.zallarix.simplenotesreminder.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notes.dao.CheckboxDao;
import app.notes.dao.CheckboxDaoImpl;
import app.notes.dao.JunctionDao;
import app.notes.dao.LabelDao;
import app.notes.dao.LabelDaoImpl;
import app.notes.dao.NoteDao;
import app.notes.dao.NoteDao2;
import app.notes.dao.NoteLabelDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of NotesDatabase. It creates and validates the four tables and builds one
 * DAO of each kind on first use. The SQL here, the checks in onValidateSchema and the identity
 * hash must all describe the same schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDatabase_Impl extends NotesDatabase {
  // Each DAO field is volatile and written under the lock in its getter, so every caller gets the
  // same instance.
  public volatile CheckboxDao noteDao;

  public volatile LabelDao labelDao;

  public volatile NoteDao settingsDao;

  public volatile JunctionDao reminderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 here must equal the end version of the last migration. Opening a file of an older
    // version runs the registered migrations in order.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns created here must match the validation maps below exactly in name, type,
        // not-null flag and primary key position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `title_font_size` INTEGER NOT NULL, `text` TEXT NOT NULL, `text_font_size` INTEGER NOT NULL, `created` INTEGER NOT NULL, `edited` INTEGER NOT NULL, `color` TEXT NOT NULL, `archived` INTEGER NOT NULL, `bin` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `check_sizes` INTEGER NOT NULL, `notify_mode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Deleting a note cascades to its node rows when foreign keys are enforced. note_label has
        // no foreign keys, so its rows are not removed along with a note or a label.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `node` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `checked` INTEGER NOT NULL, `position` INTEGER NOT NULL, `color` TEXT NOT NULL, `note_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`note_id`) REFERENCES `note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This index backs the note_id foreign key, so cascades and lookups by note do not scan
        // every node.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_node_note_id` ON `node` (`note_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_label` (`note_id` INTEGER NOT NULL, `label_id` INTEGER NOT NULL, PRIMARY KEY(`note_id`, `label_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored under id 42 is compared on each open with the one passed to
        // RoomOpenHelper. A mismatch means the schema changed without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '332a746e34e5baadbfd7344dbaf32149')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only for destructive recreation. Callbacks are told afterwards so they can react to
        // the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `note`");
        _db.execSQL("DROP TABLE IF EXISTS `node`");
        _db.execSQL("DROP TABLE IF EXISTS `label`");
        _db.execSQL("DROP TABLE IF EXISTS `note_label`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and invalidation tracker are set before user callbacks run, so those
        // callbacks can already query and observe tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before the migration SQL runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 13 equals the column count of note. The last Column argument is the primary key
        // position, where 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(13);
        _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNote.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsNote.put("title_font_size", new TableInfo.Column("title_font_size", "INTEGER", true, 0));
        _columnsNote.put("text", new TableInfo.Column("text", "TEXT", true, 0));
        _columnsNote.put("text_font_size", new TableInfo.Column("text_font_size", "INTEGER", true, 0));
        _columnsNote.put("created", new TableInfo.Column("created", "INTEGER", true, 0));
        _columnsNote.put("edited", new TableInfo.Column("edited", "INTEGER", true, 0));
        _columnsNote.put("color", new TableInfo.Column("color", "TEXT", true, 0));
        _columnsNote.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0));
        _columnsNote.put("bin", new TableInfo.Column("bin", "INTEGER", true, 0));
        _columnsNote.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0));
        _columnsNote.put("check_sizes", new TableInfo.Column("check_sizes", "INTEGER", true, 0));
        _columnsNote.put("notify_mode", new TableInfo.Column("notify_mode", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNote = new TableInfo("note", _columnsNote, _foreignKeysNote, _indicesNote);
        final TableInfo _existingNote = TableInfo.read(_db, "note");
        // Any difference, including a missing table, fails validation, and Room refuses to open
        // with this Expected/Found text.
        if (! _infoNote.equals(_existingNote)) {
          return new RoomOpenHelper.ValidationResult(false, "note(app.model.Note).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
        final HashMap<String, TableInfo.Column> _columnsNode = new HashMap<String, TableInfo.Column>(6);
        _columnsNode.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNode.put("text", new TableInfo.Column("text", "TEXT", true, 0));
        _columnsNode.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0));
        _columnsNode.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsNode.put("color", new TableInfo.Column("color", "TEXT", true, 0));
        _columnsNode.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNode = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNode.add(new TableInfo.ForeignKey("note", "CASCADE", "NO ACTION",Arrays.asList("note_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNode = new HashSet<TableInfo.Index>(1);
        _indicesNode.add(new TableInfo.Index("index_node_note_id", false, Arrays.asList("note_id")));
        final TableInfo _infoNode = new TableInfo("node", _columnsNode, _foreignKeysNode, _indicesNode);
        final TableInfo _existingNode = TableInfo.read(_db, "node");
        if (! _infoNode.equals(_existingNode)) {
          return new RoomOpenHelper.ValidationResult(false, "node(app.model.Node).\n"
                  + " Expected:\n" + _infoNode + "\n"
                  + " Found:\n" + _existingNode);
        }
        final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(3);
        _columnsLabel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLabel.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsLabel.put("color", new TableInfo.Column("color", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabel = new TableInfo("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
        final TableInfo _existingLabel = TableInfo.read(_db, "label");
        if (! _infoLabel.equals(_existingLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "label(app.model.Label).\n"
                  + " Expected:\n" + _infoLabel + "\n"
                  + " Found:\n" + _existingLabel);
        }
        final HashMap<String, TableInfo.Column> _columnsNoteLabel = new HashMap<String, TableInfo.Column>(2);
        _columnsNoteLabel.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 1));
        // Positions 1 and 2 make (note_id, label_id) a composite key, so the same note-label pair
        // cannot be stored twice.
        _columnsNoteLabel.put("label_id", new TableInfo.Column("label_id", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteLabel = new TableInfo("note_label", _columnsNoteLabel, _foreignKeysNoteLabel, _indicesNoteLabel);
        final TableInfo _existingNoteLabel = TableInfo.read(_db, "note_label");
        if (! _infoNoteLabel.equals(_existingNoteLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "note_label(app.model.NoteLabel).\n"
                  + " Expected:\n" + _infoNoteLabel + "\n"
                  + " Found:\n" + _existingNoteLabel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "332a746e34e5baadbfd7344dbaf32149", "25bf464867d49a8c033ada9a7781c827");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these tables notify observers. A table added to the schema must be listed here too.
    return new InvalidationTracker(this, "note","node","label","note_label");
  }

  @Override
  public void clearAllTables() {
    // Clearing blocks the caller's thread, so a call from the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferred checks let the tables be emptied in any order, and they are verified at commit.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `note`");
      _db.execSQL("DELETE FROM `node`");
      _db.execSQL("DELETE FROM `label`");
      _db.execSQL("DELETE FROM `note_label`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint moves WAL contents into the main file before VACUUM shrinks it. VACUUM
      // cannot run inside a transaction, so it is skipped while an outer transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CheckboxDao getNoteDao() {
    // The unlocked read is the fast path. The second null check inside the lock stops two threads
    // from each building a DAO.
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new CheckboxDaoImpl(this);
        }
        return noteDao;
      }
    }
  }

  @Override
  public LabelDao getLabelDao() {
    if (labelDao != null) {
      return labelDao;
    } else {
      synchronized(this) {
        if(labelDao == null) {
          labelDao = new LabelDaoImpl(this);
        }
        return labelDao;
      }
    }
  }

  @Override
  public NoteDao getSettingsDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new NoteDao2(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public JunctionDao getReminderDao() {
    if (reminderDao != null) {
      return reminderDao;
    } else {
      synchronized(this) {
        if(reminderDao == null) {
          reminderDao = new NoteLabelDao(this);
        }
        return reminderDao;
      }
    }
  }
}
