/*
 * Keeps a list of banned flags in the banned_flags table, each a name, a channel and an optional
 * created_at number. Inserts and deletes run as batches inside one transaction each, so a failure
 * part-way rolls back the whole list. fetchFlagList maps every stored row back into an entity. A
 * row is identified by name and channel together, and created_at plays no part in matching.
 */
package com.syletia.laquesis.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syletia.laquesis.data.local.entities.BannedFlagEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannedFlagsDao_Impl implements BannedFlagsDao {
  private final RoomDatabase database;

  // Uses INSERT OR REPLACE, so re-inserting a flag whose key already exists overwrites the stored
  // created_at instead of failing.
  private final EntityInsertionAdapter<BannedFlagEntity> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<BannedFlagEntity> deleteAdapter;

  public BannedFlagsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<BannedFlagEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banned_flags` (`name`,`channel`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BannedFlagEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getChannel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getChannel());
        }
        // createdAt is a boxed Long, so null is stored as SQL NULL. Any other value is unboxed
        // into bindLong.
        if (value.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getCreatedAt());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BannedFlagEntity>(database) {
      @Override
      public String createQuery() {
        // If name or channel is null, nothing can match, because `= NULL` is never true in SQL.
        return "DELETE FROM `banned_flags` WHERE `name` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BannedFlagEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getChannel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getChannel());
        }
      }
    };
  }

  @Override
  public long[] insertFlagList(List<BannedFlagEntity> testList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long[] _result = insertAdapter.insertAndReturnIdsArray(testList);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteFlagList(List<BannedFlagEntity> testList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // Sums the rows deleted for each flag. A flag not present in the table contributes 0.
      _total += deleteAdapter.handleMultiple(testList);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<BannedFlagEntity> fetchFlagList() {
    final String _sql = "SELECT * FROM banned_flags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is resolved once by name before iterating. A missing column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final List<BannedFlagEntity> _result = new ArrayList<BannedFlagEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BannedFlagEntity _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        // A NULL created_at stays null in the entity instead of becoming 0, which keeps "unset"
        // distinct from zero.
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item = new BannedFlagEntity(_tmpName,_tmpChannel,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports an empty list of converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
