/*
 * Implements the Room database behind MyConversationsDb: two tables, PagedConversationModel and
 * NextPageUrlModel, at schema version 6. The anonymous RoomOpenHelper.Delegate creates both tables
 * and the room_master_table identity row, drops both on request, and in onValidateSchema checks
 * them in turn against the expected layouts, stopping at the first mismatch. onOpen stores the
 * database and starts the invalidation tracker, which watches the same two tables, while
 * clearAllTables empties both in one transaction. conversationsDao returns a single
 * ConversationsDaoImpl built on first use and cached in a volatile field.
 */
package com.syletia.chat.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import chat.data.local.dao.ConversationsDao;
import chat.data.local.dao.ConversationsDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class MyConversationsDb_Impl extends MyConversationsDb {
  /**
   * Null until conversationsDao first runs; volatile so a thread taking the unlocked fast path
   * sees the instance another thread finished building.
   */
  public volatile ConversationsDao cachedConversationsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 6; a file stored under a different version goes through Room's migration
    // handling on open instead of being reused as is.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A platform SQLiteDatabase gets the statement through SQLiteInstrumentation.execSQL, any
        // other database through i; both branches hold identical SQL, so an edit to one string
        // must be copied to the other and to onValidateSchema.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Rows are keyed by the text id, and every column except next and adImageUrl is NOT
          // NULL, so SQLite rejects a row carrying null in any other field.
          _db.i("CREATE TABLE IF NOT EXISTS `PagedConversationModel` (`id` TEXT NOT NULL, `ad` TEXT NOT NULL, `respondent` TEXT NOT NULL, `messages` TEXT NOT NULL, `isObserved` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `hasAttachment` INTEGER NOT NULL, `cvAttached` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `next` TEXT, `isOnline` INTEGER NOT NULL, `adImageUrl` TEXT, PRIMARY KEY(`id`))");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `PagedConversationModel` (`id` TEXT NOT NULL, `ad` TEXT NOT NULL, `respondent` TEXT NOT NULL, `messages` TEXT NOT NULL, `isObserved` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `hasAttachment` INTEGER NOT NULL, `cvAttached` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `next` TEXT, `isOnline` INTEGER NOT NULL, `adImageUrl` TEXT, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // id is the integer primary key, so each id maps to at most one next value, and next
          // itself may be null.
          _db.i("CREATE TABLE IF NOT EXISTS `NextPageUrlModel` (`id` INTEGER NOT NULL, `next` TEXT, PRIMARY KEY(`id`))");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `NextPageUrlModel` (`id` INTEGER NOT NULL, `next` TEXT, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The single identity row at id 42 must hold the same hash as the first string passed to
          // RoomOpenHelper below; if they differ, a later open fails its identity check.
          _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28a297370de5fd610021d55801288b14')");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28a297370de5fd610021d55801288b14')");
        }
      }

      // Both data tables are dropped and room_master_table is kept; no foreign keys link the two
      // tables, so the drop order does not matter.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.i("DROP TABLE IF EXISTS `PagedConversationModel`");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `PagedConversationModel`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.i("DROP TABLE IF EXISTS `NextPageUrlModel`");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `NextPageUrlModel`");
        }
        // After both drops, each registered callback receives b with the same database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      // Only forwards the newly created database to each registered callback's a; the tables were
      // already made by createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and tracking started before any callback runs c, so callbacks can
        // rely on both.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text sync triggers are removed through DBUtil before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 14 matches the 14 columns of PagedConversationModel.
        final HashMap<String, TableInfo.Column> _columnsPagedConversationModel = new HashMap<String, TableInfo.Column>(14);
        // id is not-null and sits at primary-key position 1; position 0 on every other entry marks
        // a column outside the key.
        _columnsPagedConversationModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPagedConversationModel.put("ad", new TableInfo.Column("ad", "TEXT", true, 0, null, 1));
        _columnsPagedConversationModel.put("respondent", new TableInfo.Column("respondent", "TEXT", true, 0, null, 1));
        _columnsPagedConversationModel.put("messages", new TableInfo.Column("messages", "TEXT", true, 0, null, 1));
        _columnsPagedConversationModel.put("isObserved", new TableInfo.Column("isObserved", "INTEGER", true, 0, null, 1));
        _columnsPagedConversationModel.put("isArchived", new TableInfo.Column("isArchived", "INTEGER", true, 0, null, 1));
        _columnsPagedConversationModel.put("isReadOnly", new TableInfo.Column("isReadOnly", "INTEGER", true, 0, null, 1));
        _columnsPagedConversationModel.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsPagedConversationModel.put("hasAttachment", new TableInfo.Column("hasAttachment", "INTEGER", true, 0, null, 1));
        _columnsPagedConversationModel.put("cvAttached", new TableInfo.Column("cvAttached", "INTEGER", true, 0, null, 1));
        _columnsPagedConversationModel.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        // next and adImageUrl are the only entries whose not-null flag is false, mirroring the two
        // columns without NOT NULL in the CREATE statement; changing nullability on one side alone
        // makes validation fail.
        _columnsPagedConversationModel.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, 1));
        _columnsPagedConversationModel.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, 1));
        _columnsPagedConversationModel.put("adImageUrl", new TableInfo.Column("adImageUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPagedConversationModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPagedConversationModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPagedConversationModel = new TableInfo("PagedConversationModel", _columnsPagedConversationModel, _foreignKeysPagedConversationModel, _indicesPagedConversationModel);
        // The table as found in the file is read and compared by equals with the expected layout.
        final TableInfo _existingPagedConversationModel = TableInfo.read(_db, "PagedConversationModel");
        // A mismatch returns at once, so NextPageUrlModel is not examined when
        // PagedConversationModel already fails, and the message names only that first table.
        if (! _infoPagedConversationModel.equals(_existingPagedConversationModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PagedConversationModel(com.syletia.chat.database.PagedConversationModel).\n"
                  + " Expected:\n" + _infoPagedConversationModel + "\n"
                  + " Found:\n" + _existingPagedConversationModel);
        }
        // Two columns: id as the not-null key at position 1, and next as a nullable non-key
        // column.
        final HashMap<String, TableInfo.Column> _columnsNextPageUrlModel = new HashMap<String, TableInfo.Column>(2);
        _columnsNextPageUrlModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNextPageUrlModel.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNextPageUrlModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNextPageUrlModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNextPageUrlModel = new TableInfo("NextPageUrlModel", _columnsNextPageUrlModel, _foreignKeysNextPageUrlModel, _indicesNextPageUrlModel);
        final TableInfo _existingNextPageUrlModel = TableInfo.read(_db, "NextPageUrlModel");
        if (! _infoNextPageUrlModel.equals(_existingNextPageUrlModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NextPageUrlModel(com.syletia.chat.database.NextPageUrlModel).\n"
                  + " Expected:\n" + _infoNextPageUrlModel + "\n"
                  + " Found:\n" + _existingNextPageUrlModel);
        }
        // Reached only when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "28a297370de5fd610021d55801288b14", "35d7dc0fb07038e5bee791adf5fba4c9");
    // The helper is configured with _openCallback, so creation, upgrades and opens of the named
    // file all go through the Delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.b).name(configuration.c).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; both table names are listed, so a write to either one notifies
    // observers of that table, and the names must match those created above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PagedConversationModel","NextPageUrlModel");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, checkpoint and vacuum block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().A0();
    try {
      // Both DELETEs share one transaction: if the second throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the first too, so the tables are not left with only
      // one cleared.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.i("DELETE FROM `PagedConversationModel`");
      }else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `PagedConversationModel`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.i("DELETE FROM `NextPageUrlModel`");
      }else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `NextPageUrlModel`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.B0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.N0()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.i("VACUUM");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Links the DAO interface to the converter classes ConversationsDaoImpl reports, so Room can
    // check that each required converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConversationsDao.class, ConversationsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ConversationsDao conversationsDao() {
    // Double-checked lazy creation: the unlocked read serves every call after the first, and the
    // repeated null test under the lock keeps racing first callers from building two
    // ConversationsDaoImpl instances.
    if (cachedConversationsDao != null) {
      return cachedConversationsDao;
    } else {
      synchronized(this) {
        if(cachedConversationsDao == null) {
          cachedConversationsDao = new ConversationsDaoImpl(this);
        }
        return cachedConversationsDao;
      }
    }
  }
}
