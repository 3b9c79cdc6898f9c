/*
 * Builds the Room database for the single ObservedAd table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens that table, then hands it to
 * the open helper factory from the configuration. Each execSQL goes through SQLiteInstrumentation
 * when the handle is a platform SQLiteDatabase and runs directly otherwise. onOpen fills
 * base-class state (mDatabase, the invalidation tracker), and clearAllTables and getObservedDao
 * then work on that opened helper; the DAO is created lazily, once.
 */
package pl.norravia.data.observed;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
@Instrumented
public final class ObservedDatabase_Impl extends ObservedDatabase {
  /**
   * Volatile so the unlocked read in getObservedDao sees a fully constructed DAO published by
   * another thread.
   */
  private volatile ObservedDao _observedDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is schema version 1; the first string after the delegate is the identity hash
    // compared with the value stored in room_master_table on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast to Object is needed because SQLiteDatabase is a final class that does not
        // implement SupportSQLiteDatabase, so a direct instanceof would not compile.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // IF NOT EXISTS lets createAllTables run on a database that already has the table
          // without failing.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ObservedAd` (`id` TEXT NOT NULL, `synced` INTEGER NOT NULL, `observed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ObservedAd` (`id` TEXT NOT NULL, `synced` INTEGER NOT NULL, `observed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Row 42 stores the identity hash, which must match the first hash passed to RoomOpenHelper below,
          // or the schema is treated as changed.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da79fe16ffadb7ce573b2ab8ef9192d4')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da79fe16ffadb7ce573b2ab8ef9192d4')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `ObservedAd`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ObservedAd`");
        }
        // After the drop, registered callbacks learn that data was destroyed; mCallbacks is null
        // when none were added.
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first, then the invalidation tracker is initialised on it, and user
        // onOpen callbacks run last so they see a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onOpen(_db);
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

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsObservedAd = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, declared type, not-null flag and primary key position; id is
        // position 1 of the key, while 0 marks the other columns as outside the key.
        _columnsObservedAd.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsObservedAd.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, 1));
        _columnsObservedAd.put("observed", new TableInfo.Column("observed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObservedAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObservedAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObservedAd = new TableInfo("ObservedAd", _columnsObservedAd, _foreignKeysObservedAd, _indicesObservedAd);
        final TableInfo _existingObservedAd = TableInfo.read(_db, "ObservedAd");
        // Any difference in columns, foreign keys or indices between the expected table and the
        // one read from disk fails validation, with both printed in the message.
        if (! _infoObservedAd.equals(_existingObservedAd)) {
          return new RoomOpenHelper.ValidationResult(false, "ObservedAd(pl.norravia.data.observed.ObservedAd).\n"
              + " Expected:\n" + _infoObservedAd + "\n"
              + " Found:\n" + _existingObservedAd);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "da79fe16ffadb7ce573b2ab8ef9192d4", "ca84d16b0c13ee56c009cc9ad0fa6407");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // ObservedAd is the only table observed; there are no FTS shadow tables or views, so both maps
    // stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ObservedAd");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE commits only if setTransactionSuccessful is reached; an exception skips it and
      // endTransaction rolls back.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ObservedAd`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ObservedAd`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally after the transaction ends, so the write-ahead log is merged into the main
      // file before VACUUM; the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped when inTransaction() reports an open transaction.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public ObservedDao getObservedDao() {
    // Fast path without locking; the second check inside synchronized stops two threads that both
    // saw null from creating separate DAOs.
    if (_observedDao != null) {
      return _observedDao;
    } else {
      synchronized(this) {
        if(_observedDao == null) {
          _observedDao = new ObservedDao_Impl(this);
        }
        return _observedDao;
      }
    }
  }
}
