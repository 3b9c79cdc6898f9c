/*
 * Implements a Room database with one table, UndeliveredMessageModel, at schema version 6.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and opens that
 * table, and passes it to the configured SQLite open helper factory. Every SQL statement goes
 * through SQLiteInstrumentation.execSQL when the handle is an SQLiteDatabase, and through the
 * handle itself otherwise. The delegate reaches the inherited callback list and database field
 * only through the static accessors at the top of the class. clearAllTables empties the table, and
 * getMessageDao lazily builds a single DAO bound to this database.
 */
package com.syletia.chat.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat.shared.dao.UndeliveredMessagesDao;
import app.chat.shared.dao.UndeliveredMessagesDao_Impl;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class UndeliveredMessagesDb_Impl extends UndeliveredMessagesDb {
  /**
   * Assigned once, under the lock in getMessageDao; it is volatile so the unlocked read there sees
   * a fully built DAO created by another thread.
   */
  public volatile UndeliveredMessagesDao _messageDao;

  /**
   * Each static accessor below returns the same inherited mCallbacks list, and the anonymous
   * delegate reads the outer instance's callbacks through them; the different names do not change
   * behaviour.
   */
  public static List getDropCallbacks(UndeliveredMessagesDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getDropCallbackList(UndeliveredMessagesDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getOpenCallbacks(UndeliveredMessagesDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getDropCallbackItems(UndeliveredMessagesDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbacks(UndeliveredMessagesDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbackList(UndeliveredMessagesDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbackItems(UndeliveredMessagesDb_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Stores the handle in the inherited mDatabase field and returns it unchanged; onOpen calls this
   * before anything else uses the database.
   */
  public static SupportSQLiteDatabase assignDatabase(UndeliveredMessagesDb_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
    return database;
  }

  /**
   * Forwards to the inherited internalInitInvalidationTracker so the tracker sets up its
   * bookkeeping on the newly opened handle.
   */
  public static void initInvalidationTracker(UndeliveredMessagesDb_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  public static List getOpenCallbacksCheck(UndeliveredMessagesDb_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getOpenCallbackList(UndeliveredMessagesDb_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 6 is the schema version given to RoomOpenHelper, which compares it with the file's
    // stored version to choose between create, migrate and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // True only when the handle is itself an SQLiteDatabase; then statements are routed
        // through SQLiteInstrumentation, and otherwise they run directly on the
        // SupportSQLiteDatabase.
        final boolean _isFTSTable = (Object) _db instanceof SQLiteDatabase;
        if (!_isFTSTable) {
          // Column types and NOT NULL flags here must match onValidateSchema, or a freshly created
          // file fails validation on its next open.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `UndeliveredMessageModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `text` TEXT NOT NULL, `messageId` TEXT, `attachCv` INTEGER NOT NULL, `attachments` TEXT, `bucketId` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `UndeliveredMessageModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `text` TEXT NOT NULL, `messageId` TEXT, `attachCv` INTEGER NOT NULL, `attachments` TEXT, `bucketId` TEXT)");
        }

        if (!_isFTSTable) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }

        if (!_isFTSTable) {
          // Stores the identity hash in a single row keyed 42, and INSERT OR REPLACE keeps that
          // row unique if creation runs again; the string must equal the first hash passed to
          // RoomOpenHelper below.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1796f3edf6e063336cb39a05fa779fdb')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1796f3edf6e063336cb39a05fa779fdb')");
        }

      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
        String _sql;
        if (!_isSQLiteDatabase) {
          _sql = "DROP TABLE IF EXISTS `UndeliveredMessageModel`";
          _db.execSQL(_sql);
        } else {
          _sql = "DROP TABLE IF EXISTS `UndeliveredMessageModel`";
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, _sql);
        }

        // Runs after the drop, so each callback's onDestructiveMigration sees the table already
        // gone; the size is read once, so callbacks added during the loop are not visited.
        if (UndeliveredMessagesDb_Impl.getDropCallbacks(UndeliveredMessagesDb_Impl.this) != null) {
          int _size = UndeliveredMessagesDb_Impl.getDropCallbackList(UndeliveredMessagesDb_Impl.this).size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)UndeliveredMessagesDb_Impl.getDropCallbackItems(UndeliveredMessagesDb_Impl.this).get(_i)).onDestructiveMigration(_db);
          }
        }

      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Notifies the registered callbacks in list order once the tables exist.
        if (UndeliveredMessagesDb_Impl.getCreateCallbacks(UndeliveredMessagesDb_Impl.this) != null) {
          int _size = UndeliveredMessagesDb_Impl.getCreateCallbackList(UndeliveredMessagesDb_Impl.this).size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)UndeliveredMessagesDb_Impl.getCreateCallbackItems(UndeliveredMessagesDb_Impl.this).get(_i)).onCreate(_db);
          }
        }

      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker initialised before any open callback
        // runs, so those callbacks work against a tracked connection.
        UndeliveredMessagesDb_Impl.assignDatabase(UndeliveredMessagesDb_Impl.this, _db);
        UndeliveredMessagesDb_Impl.initInvalidationTracker(UndeliveredMessagesDb_Impl.this, _db);
        if (UndeliveredMessagesDb_Impl.getOpenCallbacksCheck(UndeliveredMessagesDb_Impl.this) != null) {
          int _size = UndeliveredMessagesDb_Impl.getOpenCallbackList(UndeliveredMessagesDb_Impl.this).size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)UndeliveredMessagesDb_Impl.getOpenCallbacks(UndeliveredMessagesDb_Impl.this).get(_i)).onOpen(_db);
          }
        }

      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers through DBUtil before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns, mirroring the CREATE statement; the Column arguments are name, SQL
        // type, NOT NULL flag and primary-key position, which is 1 for id and 0 for the other
        // columns.
        final HashMap<String, TableInfo.Column> _columnsUndeliveredMessageModel = new HashMap<String, TableInfo.Column>(8);
        _columnsUndeliveredMessageModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUndeliveredMessageModel.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUndeliveredMessageModel.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUndeliveredMessageModel.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUndeliveredMessageModel.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUndeliveredMessageModel.put("attachCv", new TableInfo.Column("attachCv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUndeliveredMessageModel.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUndeliveredMessageModel.put("bucketId", new TableInfo.Column("bucketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUndeliveredMessageModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUndeliveredMessageModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUndeliveredMessageModel = new TableInfo("UndeliveredMessageModel", _columnsUndeliveredMessageModel, _foreignKeysUndeliveredMessageModel, _indicesUndeliveredMessageModel);
        // Reads the live schema from the file; a file where, for example, bucketId is missing or
        // attachCv allows NULL yields a TableInfo that differs from the expected one.
        final TableInfo _existingUndeliveredMessageModel = TableInfo.read(_db, "UndeliveredMessageModel");
        if (!_infoUndeliveredMessageModel.equals(_existingUndeliveredMessageModel)) {
          // A false result makes RoomOpenHelper reject the open, and this message sets the
          // expected schema against the one found.
          return new RoomOpenHelper.ValidationResult(false, "UndeliveredMessageModel(com.syletia.chat.database.UndeliveredMessageModel).\n"
                  + " Expected:\n" + _infoUndeliveredMessageModel + "\n"
                  + " Found:\n" + _existingUndeliveredMessageModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1796f3edf6e063336cb39a05fa779fdb", "5233a19df9d019dbe2d5a08f5cc4ad93");
    // Binds the callback to the configured context and database name; the factory from the
    // configuration decides which helper implementation backs the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the table has no FTS shadow tables and no views, so
    // UndeliveredMessageModel is the only table watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UndeliveredMessageModel");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the delete, checkpoint and vacuum below are
    // synchronous disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if the delete does not throw, so a failure is
      // rolled back by endTransaction in the finally block.
      super.beginTransaction();
      boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
      String _sql;
      if (!_isSQLiteDatabase) {
        _sql = "DELETE FROM `UndeliveredMessageModel`";
        _db.execSQL(_sql);
      } else {
        _sql = "DELETE FROM `UndeliveredMessageModel`";
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, _sql);
      }

      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint copies pending write-ahead log pages into the main file so that
      // the following VACUUM can shrink it; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
        String _sql;
        if (!_isSQLiteDatabase) {
          _sql = "VACUUM";
          _db.execSQL(_sql);
        } else {
          _sql = "VACUUM";
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, _sql);
        }
      }

    }

  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation reports needing, so Room
    // can check them against the converters supplied at build time.
    _typeConvertersMap.put(UndeliveredMessagesDao.class, UndeliveredMessagesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UndeliveredMessagesDao getMessageDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads from each creating a DAO.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new UndeliveredMessagesDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
