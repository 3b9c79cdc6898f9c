/*
 * Reads and writes rows of the active_tests table, each a name, variation, channel and executed
 * flag. The constructor builds three entity adapters and two shared statements once. Every write
 * method wraps one of them in its own transaction, so a list insert or delete either applies in
 * full or rolls back. Deletes and updates match a row on name, variation and channel together.
 * setNotExecuted and deleteAllActiveTests act on the whole table, and fetchTestList maps every row
 * back into an entity.
 */
package com.syletia.laquesis.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveTestsDao_Impl implements ActiveTestsDao {
  private final RoomDatabase database;

  // Uses INSERT OR REPLACE, so a row that conflicts with an existing key replaces that row instead
  // of failing the batch.
  private final EntityInsertionAdapter<ActiveAbTestEntity> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<ActiveAbTestEntity> deleteAdapter;

  // The WHERE clause uses the same three columns as the delete adapter, so both identify a row in
  // the same way.
  private final EntityDeletionOrUpdateAdapter<ActiveAbTestEntity> updateAdapter;

  // Compiled once and shared. Each caller must acquire it and release it in a finally block so it
  // can be reused.
  private final SharedSQLiteStatement setNotExecutedStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public ActiveTestsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ActiveAbTestEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `active_tests` (`name`,`variation`,`channel`,`executed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ActiveAbTestEntity value) {
        // A null field is bound as SQL NULL explicitly instead of being passed to bindString. The
        // same pattern repeats for every String column below.
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getVariation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getVariation());
        }
        if (value.getChannel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getChannel());
        }
        final int _tmp;
        // SQLite has no boolean type, so executed is stored as 1 or 0. fetchTestList reads any
        // nonzero value back as true.
        _tmp = value.isExecuted() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ActiveAbTestEntity>(database) {
      @Override
      public String createQuery() {
        // In SQL, a comparison with NULL is never true. An entity with any null key field
        // therefore matches and deletes nothing.
        return "DELETE FROM `active_tests` WHERE `name` = ? AND `variation` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ActiveAbTestEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getVariation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getVariation());
        }
        if (value.getChannel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getChannel());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ActiveAbTestEntity>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and undo its changes. It then
        // throws, and the surrounding transaction rolls back.
        return "UPDATE OR ABORT `active_tests` SET `name` = ?,`variation` = ?,`channel` = ?,`executed` = ? WHERE `name` = ? AND `variation` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ActiveAbTestEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getVariation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getVariation());
        }
        if (value.getChannel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getChannel());
        }
        final int _tmp;
        _tmp = value.isExecuted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // Parameters 5 to 7 repeat the key from the same entity for the WHERE clause. SET
        // therefore rewrites name, variation and channel with the values already stored, and only
        // executed really changes. For example, ("a","b","c",true) binds a,b,c,1,a,b,c.
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getVariation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getVariation());
        }
        if (value.getChannel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getChannel());
        }
      }
    };
    this.setNotExecutedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE active_tests SET executed = 0 WHERE executed = 1";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM active_tests";
        return _query;
      }
    };
  }

  @Override
  public long[] insertTestList(List<ActiveAbTestEntity> testList) {
    // setTransactionSuccessful runs only after every row has been inserted. If any insert throws,
    // endTransaction rolls back the whole list. The result holds one row id per list entry, in
    // list order.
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
  public int deleteTestList(List<ActiveAbTestEntity> testList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple adds up the rows each entity deleted. An entity with no matching row adds
      // 0, so deleting three entities of which one exists returns 1.
      _total += deleteAdapter.handleMultiple(testList);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateTest(ActiveAbTestEntity test) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle's count of updated rows is not returned. A test with no matching row therefore
      // completes without any signal to the caller.
      updateAdapter.handle(test);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void setNotExecuted() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back to the shared slot even if the update throws.
    final SupportSQLiteStatement _stmt = setNotExecutedStatement.acquire();
    database.beginTransaction();
    try {
      // Only rows holding exactly 1 change. Rows at 0 are left as they are.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      setNotExecutedStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllActiveTests() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<ActiveAbTestEntity> fetchTestList() {
    final String _sql = "SELECT * FROM active_tests";
    // Takes a pooled query with zero bound arguments. The finally block below releases it back to
    // the pool after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws instead of reading the wrong data.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "variation");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfExecuted = CursorUtil.getColumnIndexOrThrow(_cursor, "executed");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<ActiveAbTestEntity> _result = new ArrayList<ActiveAbTestEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveAbTestEntity _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVariation;
        if (_cursor.isNull(_cursorIndexOfVariation)) {
          _tmpVariation = null;
        } else {
          _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final boolean _tmpExecuted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExecuted);
        _tmpExecuted = _tmp != 0;
        _item = new ActiveAbTestEntity(_tmpName,_tmpVariation,_tmpChannel,_tmpExecuted);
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
