/*
 * Implements the Room database behind ChatSellingDb: one ChatListItem table at schema version 4.
 * RoomOpenHelper drives the schema through the anonymous Delegate. createAllTables builds the
 * table and the room_master_table identity row on a new file. onValidateSchema compares the table
 * found on disk with the expected column layout, and onOpen records the database, starts
 * invalidation tracking and then notifies registered callbacks. createInvalidationTracker watches
 * the same table, clearAllTables empties it, and sellingDao hands every caller one lazily built
 * ChatListDaoImpl.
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

import chat.data.local.dao.ChatListDao2;
import chat.data.local.dao.ChatListDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class ChatSellingDb_Impl extends ChatSellingDb {
  /**
   * Null until the first sellingDao call, then holds that DAO for good; volatile so the unlocked
   * null check in sellingDao sees a fully constructed instance published by another thread.
   */
  public volatile ChatListDao2 chatListDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 given to Delegate is the schema version; changing it alters how Room treats an
    // existing file on its next open, applying migrations instead of reusing the file as is.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement goes one of two ways: a platform SQLiteDatabase goes through
        // SQLiteInstrumentation.execSQL, anything else through i on the support interface. Both
        // branches carry identical SQL, so a column change must be made in both strings and in
        // onValidateSchema.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.i("CREATE TABLE IF NOT EXISTS `ChatListItem` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `ad` TEXT, `respondent` TEXT, `messages` TEXT, `isObserved` INTEGER, `isArchived` INTEGER, `isReadOnly` INTEGER, `unreadCount` INTEGER, `hasAttachment` INTEGER, `cvAttached` INTEGER, `timestamp` INTEGER, `next` TEXT, `isOnline` INTEGER, `adImageUrl` TEXT, `imageType` TEXT, `labelType` TEXT)");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ChatListItem` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `ad` TEXT, `respondent` TEXT, `messages` TEXT, `isObserved` INTEGER, `isArchived` INTEGER, `isReadOnly` INTEGER, `unreadCount` INTEGER, `hasAttachment` INTEGER, `cvAttached` INTEGER, `timestamp` INTEGER, `next` TEXT, `isOnline` INTEGER, `adImageUrl` TEXT, `imageType` TEXT, `labelType` TEXT)");
        }
        // room_master_table keeps the schema identity that Room checks on later opens; IF NOT
        // EXISTS makes a repeat call harmless.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE on the fixed id 42 keeps a single identity row; the hash written
          // here must equal the first hash string passed to RoomOpenHelper below, or a later open
          // fails its identity check.
          _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bec4f60707d5ef2260f311bea1122919')");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bec4f60707d5ef2260f311bea1122919')");
        }
      }

      // Drops only ChatListItem and leaves room_master_table in place; each registered callback
      // then receives b with the same database.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.i("DROP TABLE IF EXISTS `ChatListItem`");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ChatListItem`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      // Does no schema work itself; it only forwards the new database to each registered
      // callback's a.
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
        // mDatabase is set first, then invalidation tracking starts on the same connection, and
        // only then are callbacks run with c, so a callback finds both already in place.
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
        // Full-text sync triggers are dropped through DBUtil before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 17 matches the 17 columns in the CREATE statement; entries are keyed by column
        // name.
        final HashMap<String, TableInfo.Column> _columnsChatListItem = new HashMap<String, TableInfo.Column>(17);
        // Arguments are name, SQL type, not-null flag, primary-key position, default value and a
        // source flag: primaryKey alone is not-null at key position 1, while every other column
        // has position 0 and allows null, matching their bare TEXT and INTEGER declarations.
        _columnsChatListItem.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsChatListItem.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsChatListItem.put("ad", new TableInfo.Column("ad", "TEXT", false, 0, null, 1));
        _columnsChatListItem.put("respondent", new TableInfo.Column("respondent", "TEXT", false, 0, null, 1));
        _columnsChatListItem.put("messages", new TableInfo.Column("messages", "TEXT", false, 0, null, 1));
        _columnsChatListItem.put("isObserved", new TableInfo.Column("isObserved", "INTEGER", false, 0, null, 1));
        _columnsChatListItem.put("isArchived", new TableInfo.Column("isArchived", "INTEGER", false, 0, null, 1));
        _columnsChatListItem.put("isReadOnly", new TableInfo.Column("isReadOnly", "INTEGER", false, 0, null, 1));
        _columnsChatListItem.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", false, 0, null, 1));
        _columnsChatListItem.put("hasAttachment", new TableInfo.Column("hasAttachment", "INTEGER", false, 0, null, 1));
        _columnsChatListItem.put("cvAttached", new TableInfo.Column("cvAttached", "INTEGER", false, 0, null, 1));
        _columnsChatListItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
        _columnsChatListItem.put("next", new TableInfo.Column("next", "TEXT", false, 0, null, 1));
        _columnsChatListItem.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", false, 0, null, 1));
        _columnsChatListItem.put("adImageUrl", new TableInfo.Column("adImageUrl", "TEXT", false, 0, null, 1));
        _columnsChatListItem.put("imageType", new TableInfo.Column("imageType", "TEXT", false, 0, null, 1));
        _columnsChatListItem.put("labelType", new TableInfo.Column("labelType", "TEXT", false, 0, null, 1));
        // Empty sets state that ChatListItem declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatListItem = new TableInfo("ChatListItem", _columnsChatListItem, _foreignKeysChatListItem, _indicesChatListItem);
        // TableInfo.read inspects the table as it exists in the opened file; if equals finds a
        // missing column, a changed type or changed nullability, a failed result carries both
        // layouts in its message.
        final TableInfo _existingChatListItem = TableInfo.read(_db, "ChatListItem");
        if (! _infoChatListItem.equals(_existingChatListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatListItem(com.syletia.chat.database.ChatListItem).\n"
                  + " Expected:\n" + _infoChatListItem + "\n"
                  + " Found:\n" + _existingChatListItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "bec4f60707d5ef2260f311bea1122919", "21c18a83f8a12c738c19f9aaf8ad5c47");
    // The helper is built with _openCallback as its callback, so creating, upgrading and opening
    // the named file all pass through the Delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.b).name(configuration.c).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are registered; only the ChatListItem name is watched, and it must
    // match the table created above for observers to be notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatListItem");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the delete, checkpoint and vacuum below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().A0();
    try {
      // The DELETE runs inside a transaction marked successful only once it completes; if it
      // throws, endTransaction rolls it back.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.i("DELETE FROM `ChatListItem`");
      }else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ChatListItem`");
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
    // Maps the DAO interface to the converter classes ChatListDaoImpl reports, so Room can check
    // that each required converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatListDao2.class, ChatListDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ChatListDao2 sellingDao() {
    // Double-checked lazy creation: once built, the DAO returns without locking; inside the lock
    // the null test is repeated so two racing first callers still share one ChatListDaoImpl.
    if (chatListDao != null) {
      return chatListDao;
    } else {
      synchronized(this) {
        if(chatListDao == null) {
          chatListDao = new ChatListDaoImpl(this);
        }
        return chatListDao;
      }
    }
  }
}
