/*
 * Persists survey id records in the survey_ids table of a Room database through three statements.
 * Inserts bind each entity's id, time and trigger list, and the trigger list is turned into one
 * string by TriggersTypeConverter. Deletes match rows by id alone. Reads rebuild each entity from
 * a full-table query and turn the stored string back into a list. Insert and delete each run
 * inside a transaction on the shared RoomDatabase, and each of the three calls first asserts that
 * it is not inside a suspending transaction.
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

import com.syletia.laquesis.data.local.entities.SurveyIdEntity;
import com.syletia.laquesis.data.local.entities.TriggersLocalEntity;
import com.syletia.laquesis.data.local.mappers.TriggersTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyIdDao_Impl implements SurveyIdDao {
  // The same database instance builds both adapters and runs every query and transaction in this
  // class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurveyIdEntity> __insertionAdapterOfSurveyIdEntity;

  private final EntityDeletionOrUpdateAdapter<SurveyIdEntity> __deletionAdapterOfSurveyIdEntity;

  public SurveyIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyIdEntity = new EntityInsertionAdapter<SurveyIdEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row whose id already exists instead of failing, so
        // inserting the same id twice leaves one row holding the newer time and triggers.
        return "INSERT OR REPLACE INTO `survey_ids` (`id`,`t`,`triggers`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyIdEntity value) {
        // Bind indexes are 1-based and follow the column order in the query: 1 is id, 2 is t and 3
        // is triggers; a null field is bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        final String _tmp;
        // The converter's string form is what goes into the triggers column; fetchSurveyIdList
        // reverses it with stringToList.
        _tmp = TriggersTypeConverter.listToString(value.getTriggers());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSurveyIdEntity = new EntityDeletionOrUpdateAdapter<SurveyIdEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of an entity passed for deletion have no
        // effect on which row is removed.
        return "DELETE FROM `survey_ids` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyIdEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  // Returns an empty list; trigger conversion in this class is done through direct static calls to
  // TriggersTypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long[] insertSurveyIdList(final List<SurveyIdEntity> surveyIdEntityLists) {
    __db.assertNotSuspendingTransaction();
    // The whole batch is one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful, so none of the rows are kept.
    __db.beginTransaction();
    try {
      // The returned array holds one row id per entity, in list order.
      final long[] _result = __insertionAdapterOfSurveyIdEntity.insertAndReturnIdsArray(surveyIdEntityLists);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSurveyIdList(final List<SurveyIdEntity> surveyIdEntityLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the total number of rows deleted, so an id that is not in the table
      // adds nothing to the count.
      final int _tmpResult = __deletionAdapterOfSurveyIdEntity.handleMultiple(surveyIdEntityLists);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SurveyIdEntity> fetchSurveyIdList() {
    final String _sql = "SELECT * FROM survey_ids";
    // The query has no placeholders, so it takes zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, and a missing column throws instead of
      // yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfTriggers = CursorUtil.getColumnIndexOrThrow(_cursor, "triggers");
      // The row count is used as the initial capacity; an empty table gives an empty list, never
      // null.
      final List<SurveyIdEntity> _result = new ArrayList<SurveyIdEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SurveyIdEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final List<TriggersLocalEntity> _tmpTriggers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTriggers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTriggers);
        }
        // The converter receives null when the column is NULL, so what an entity without triggers
        // holds depends on how the converter treats null.
        _tmpTriggers = TriggersTypeConverter.stringToList(_tmp);
        _item = new SurveyIdEntity(_tmpId,_tmpTime,_tmpTriggers);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
