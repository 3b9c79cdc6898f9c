/*
 * Reads and writes surveys in the survey_data table. Pages and triggers are lists turned into
 * single text columns by PagesTypeConverter and TriggersTypeConverter. The config object is spread
 * across two integer columns. Writes serialize and flatten an entity before binding, and reads
 * reverse both steps for each row. Inserts and deletes handle one survey at a time, and each runs
 * in its own transaction.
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

import com.syletia.laquesis.data.local.entities.ConfigLocalEntity;
import com.syletia.laquesis.data.local.entities.PagesLocalEntity;
import com.syletia.laquesis.data.local.entities.SurveyLocalEntity;
import com.syletia.laquesis.data.local.entities.TriggersLocalEntity;
import com.syletia.laquesis.data.local.mappers.PagesTypeConverter;
import com.syletia.laquesis.data.local.mappers.TriggersTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyDataDao_Impl implements SurveyDataDao {
  private final RoomDatabase database;

  // Uses INSERT OR REPLACE, so saving a survey whose key already exists overwrites the stored row.
  private final EntityInsertionAdapter<SurveyLocalEntity> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<SurveyLocalEntity> deleteAdapter;

  public SurveyDataDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<SurveyLocalEntity>(database) {
      @Override
      public String createQuery() {
        // Placeholders follow this column order: pages, id, triggers, then the two config fields.
        // The bind method below must keep the same positions.
        return "INSERT OR REPLACE INTO `survey_data` (`pages`,`id`,`triggers`,`nextSurveyAllowedInSec`,`delayRenderInSec`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SurveyLocalEntity value) {
        final String _tmp;
        // Pages are serialized to one string. If the converter returns null, the column stores SQL
        // NULL.
        _tmp = PagesTypeConverter.listToString(value.getPages());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        final String _tmp_1;
        _tmp_1 = TriggersTypeConverter.listToString(value.getTriggers());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // The config is embedded rather than stored in its own table. Its two ints occupy columns
        // 4 and 5, and a null config writes NULL to both.
        final ConfigLocalEntity _tmpConfig = value.getConfig();
        if (_tmpConfig != null) {
          statement.bindLong(4, _tmpConfig.getNextSurveyAllowedInSec());
          statement.bindLong(5, _tmpConfig.getDelayRenderInSec());
        } else {
          statement.bindNull(4);
          statement.bindNull(5);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SurveyLocalEntity>(database) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone. A null id matches nothing, because `= NULL` is never true
        // in SQL.
        return "DELETE FROM `survey_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SurveyLocalEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertSurveyData(SurveyLocalEntity data) {
    // Only one row is written, but the transaction still means a failed insert leaves no partial
    // change.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteSurveyDataFor(SurveyLocalEntity data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has the entity's id.
      int _total =  deleteAdapter.handle(data);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<SurveyLocalEntity> fetchSurveyDataList() {
    final String _sql = "SELECT * FROM survey_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTriggers = CursorUtil.getColumnIndexOrThrow(_cursor, "triggers");
      final int _cursorIndexOfNextSurveyAllowedInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSurveyAllowedInSec");
      final int _cursorIndexOfDelayRenderInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "delayRenderInSec");
      final List<SurveyLocalEntity> _result = new ArrayList<SurveyLocalEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyLocalEntity _item;
        final List<PagesLocalEntity> _tmpPages;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPages);
        }
        // The converter receives the stored text, or null for a NULL column, and rebuilds the page
        // list from it.
        _tmpPages = PagesTypeConverter.stringToList(_tmp);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final List<TriggersLocalEntity> _tmpTriggers;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTriggers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTriggers);
        }
        _tmpTriggers = TriggersTypeConverter.stringToList(_tmp_1);
        final ConfigLocalEntity _tmpConfig;
        // The config is left null only when both of its columns are NULL. A row where either
        // column has a value yields a ConfigLocalEntity built from both columns.
        if (_cursor.isNull(_cursorIndexOfNextSurveyAllowedInSec) && _cursor.isNull(_cursorIndexOfDelayRenderInSec)) {
          _tmpConfig = null;
        } else {
          final int _tmpNextSurveyAllowedInSec;
          _tmpNextSurveyAllowedInSec = _cursor.getInt(_cursorIndexOfNextSurveyAllowedInSec);
          final int _tmpDelayRenderInSec;
          _tmpDelayRenderInSec = _cursor.getInt(_cursorIndexOfDelayRenderInSec);
          _tmpConfig = new ConfigLocalEntity(_tmpNextSurveyAllowedInSec,_tmpDelayRenderInSec);
        }
        _item = new SurveyLocalEntity(_tmpPages,_tmpId,_tmpTriggers,_tmpConfig);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SurveyLocalEntity fetchSurveyData(String surveyId) {
    final String _sql = "SELECT * FROM survey_data where id = ?";
    // Takes a pooled query with one argument slot. Index 1 below binds the survey id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null surveyId binds NULL. Since `id = NULL` never matches, the method then returns null.
    if (surveyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTriggers = CursorUtil.getColumnIndexOrThrow(_cursor, "triggers");
      final int _cursorIndexOfNextSurveyAllowedInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSurveyAllowedInSec");
      final int _cursorIndexOfDelayRenderInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "delayRenderInSec");
      final SurveyLocalEntity _result;
      // Only the first matching row is read. No match leaves the result null.
      if(_cursor.moveToFirst()) {
        final List<PagesLocalEntity> _tmpPages;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPages);
        }
        _tmpPages = PagesTypeConverter.stringToList(_tmp);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final List<TriggersLocalEntity> _tmpTriggers;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTriggers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTriggers);
        }
        _tmpTriggers = TriggersTypeConverter.stringToList(_tmp_1);
        final ConfigLocalEntity _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfNextSurveyAllowedInSec) && _cursor.isNull(_cursorIndexOfDelayRenderInSec)) {
          _tmpConfig = null;
        } else {
          final int _tmpNextSurveyAllowedInSec;
          _tmpNextSurveyAllowedInSec = _cursor.getInt(_cursorIndexOfNextSurveyAllowedInSec);
          final int _tmpDelayRenderInSec;
          _tmpDelayRenderInSec = _cursor.getInt(_cursorIndexOfDelayRenderInSec);
          _tmpConfig = new ConfigLocalEntity(_tmpNextSurveyAllowedInSec,_tmpDelayRenderInSec);
        }
        _result = new SurveyLocalEntity(_tmpPages,_tmpId,_tmpTriggers,_tmpConfig);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports an empty list of converter classes, even though this DAO calls the pages and triggers
  // converters directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
