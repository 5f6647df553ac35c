/*
 * Supplies the Room machinery behind NotesDatabase: createOpenHelper wraps a schema callback in
 * RoomOpenHelper and hands it to the configured helper factory, createInvalidationTracker lists
 * the tables whose changes observers are told about, and clearAllTables empties every table in one
 * transaction. The four DAO getters share one pattern, a volatile field checked without a lock and
 * then again inside synchronized(this), so each DAO is built at most once per database object.
 */
package sk.zallarix.simplenotesreminder.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notes.dao.CheckboxDao;
import app.notes.dao.CheckboxDaoImpl;
import app.notes.dao.JunctionDao;
import app.notes.dao.LabelDao;
import app.notes.dao.LabelDaoImpl;
import app.notes.dao.NoteDao;
import app.notes.dao.NoteDaoImpl;
import app.notes.dao.NoteLabelDao;
import app.notes.entity.SchemaOpenCallback;

/**
 * Room implementation of NotesDatabase. It creates and validates the four tables through
 * SchemaOpenCallback and builds one DAO of each kind on first use. The SQL and the checks there and
 * the identity hash here must all describe the same schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDatabase_Impl extends NotesDatabase {
  public volatile CheckboxDao checkboxDao;

  public volatile LabelDao labelDao;

  public volatile NoteDao noteDao;

  public volatile JunctionDao noteLabelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 3 here must equal the version the migrations end at, and RoomOpenHelper compares
    // the hash string with the one stored in the file, refusing to open when they differ at the
    // same version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new SchemaOpenCallback(this, 3) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `note`");
        _db.execSQL("DROP TABLE IF EXISTS `checkbox`");
        _db.execSQL("DROP TABLE IF EXISTS `label`");
        _db.execSQL("DROP TABLE IF EXISTS `note_label`");
        // mCallbacks is null when no callbacks were added on the builder; otherwise each one is
        // told the tables were dropped.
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
        // The connection is kept and the invalidation tracker set up before the user callbacks
        // run.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b4bcf028b39df12366668da13518375f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the table names used in queries, or observers of those tables are not
    // notified.
    return new InvalidationTracker(this, "note","checkbox","label","note_label");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With checks off or deferred, rows can be deleted in this order even while rows in other
      // tables still refer to them.
      _db.execSQL("DELETE FROM `note`");
      _db.execSQL("DELETE FROM `checkbox`");
      _db.execSQL("DELETE FROM `label`");
      _db.execSQL("DELETE FROM `note_label`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always closes the transaction and restores the foreign key check, then
      // forces a full WAL checkpoint and runs VACUUM only when no outer transaction is open, since
      // VACUUM fails inside one.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CheckboxDao getCheckboxDao() {
    if (checkboxDao != null) {
      return checkboxDao;
    } else {
      synchronized(this) {
        if(checkboxDao == null) {
          checkboxDao = new CheckboxDaoImpl(this);
        }
        return checkboxDao;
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
  public NoteDao getNoteDao() {
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new NoteDaoImpl(this);
        }
        return noteDao;
      }
    }
  }

  @Override
  public JunctionDao getNoteLabelDao() {
    if (noteLabelDao != null) {
      return noteLabelDao;
    } else {
      synchronized(this) {
        if(noteLabelDao == null) {
          noteLabelDao = new NoteLabelDao(this);
        }
        return noteLabelDao;
      }
    }
  }
}
