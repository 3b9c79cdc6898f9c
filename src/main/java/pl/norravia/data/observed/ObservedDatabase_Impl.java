package pl.norravia.data.observed;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.h_2;
import androidx.room.l_2;
import androidx.room.v.g;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
@Instrumented
public final class ObservedDatabase_Impl extends ObservedDatabase {
  private volatile ObservedDao _observedDao;

  @Override
  protected i.s.a.c createOpenHelper(androidx.room.b configuration) {
    final l_2 _openCallback = new l_2(configuration, new l_2.a(1) {
      @Override
      public void createAllTables(i.s.a.b _db) {
        // Each statement goes through SQLiteInstrumentation when the handle is a platform
        // SQLiteDatabase, so the execution is instrumented; other handles execute directly.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.k("CREATE TABLE IF NOT EXISTS `ObservedAd` (`id` TEXT NOT NULL, `synced` INTEGER NOT NULL, `observed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ObservedAd` (`id` TEXT NOT NULL, `synced` INTEGER NOT NULL, `observed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Row 42 stores the identity hash, which must match the first hash passed to l_2 below,
          // or the schema is treated as changed.
          _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da79fe16ffadb7ce573b2ab8ef9192d4')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da79fe16ffadb7ce573b2ab8ef9192d4')");
        }
      }

      @Override
      public void dropAllTables(i.s.a.b _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.k("DROP TABLE IF EXISTS `ObservedAd`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ObservedAd`");
        }
        // Lets registered database callbacks react after the tables are dropped.
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            ((RoomDatabase.b) mCallbacks.get(i)).b(_db);
          }
        }
      }

      @Override
      protected void onCreate(i.s.a.b _db) {
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            ((RoomDatabase.b) mCallbacks.get(i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(i.s.a.b _db) {
        // The open handle is kept before invalidation tracking starts, since tracking runs against
        // that handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            ((RoomDatabase.b) mCallbacks.get(i)).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(i.s.a.b _db) {
        // Runs before a migration with the database about to change shape.
        androidx.room.v.c.a(_db);
      }

      @Override
      public void onPostMigrate(i.s.a.b _db) {
      }

      @Override
      protected l_2.b onValidateSchema(i.s.a.b _db) {
        // Expected schema: id is the single primary key column, and all three columns are NOT NULL
        // with no foreign keys or indices.
        final HashMap<String, g.a> _columnsObservedAd = new HashMap<String, g.a>(3);
        _columnsObservedAd.put("id", new g.a("id", "TEXT", true, 1, null, 1));
        _columnsObservedAd.put("synced", new g.a("synced", "INTEGER", true, 0, null, 1));
        _columnsObservedAd.put("observed", new g.a("observed", "INTEGER", true, 0, null, 1));
        final HashSet<g.b> _foreignKeysObservedAd = new HashSet<g.b>(0);
        final HashSet<g.d> _indicesObservedAd = new HashSet<g.d>(0);
        final g _infoObservedAd = new g("ObservedAd", _columnsObservedAd, _foreignKeysObservedAd, _indicesObservedAd);
        final g _existingObservedAd = g.a(_db, "ObservedAd");
        // A mismatch with the table on disk fails validation and reports both shapes in the
        // message.
        if (! _infoObservedAd.equals(_existingObservedAd)) {
          return new l_2.b(false, "ObservedAd(pl.norravia.data.observed.ObservedAd).\n"
              + " Expected:\n" + _infoObservedAd + "\n"
              + " Found:\n" + _existingObservedAd);
        }
        return new l_2.b(true, null);
      }
    }, "da79fe16ffadb7ce573b2ab8ef9192d4", "ca84d16b0c13ee56c009cc9ad0fa6407");
    final i.s.a.c.b.a _sqliteConfigBuilder = i.s.a.c.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final i.s.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    final i.s.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected h_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // ObservedAd is the only table watched for changes, with no shadow tables or views.
    return new h_2(this, _shadowTablesMap, _viewTables, "ObservedAd");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows blocks, so calling this on the main thread is rejected.
    super.assertNotMainThread();
    final i.s.a.b _db = super.getOpenHelper().p0();
    try {
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.k("DELETE FROM `ObservedAd`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ObservedAd`");
      }
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run after the transaction ends, because VACUUM cannot run inside
      // a transaction.
      super.endTransaction();
      _db.q0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped when z0() reports an open transaction.
      if (!_db.z0()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.k("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public ObservedDao getObservedDao() {
    // Double-checked lazy creation; the volatile field makes the first check read a fully built
    // DAO.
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
