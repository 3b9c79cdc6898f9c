/*
 * Defines the SQLite schema for five tables (active tests, active flags, banned flags, survey ids
 * and survey data) and builds the Room open helper that creates, drops and checks them. When the
 * database opens, RoomOpenHelper uses the delegate to create tables on first run, drop them on a
 * destructive migration, or compare the live schema against the expected TableInfo after a
 * migration. The class also registers the five tables with the invalidation tracker, wipes them
 * all on request, and hands out one lazily built DAO per table. The DAO getters share this
 * instance as their lock, and each DAO receives the database itself.
 */
package com.syletia.laquesis.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syletia.laquesis.data.local.dao.ActiveFlagsDao;
import com.syletia.laquesis.data.local.dao.ActiveFlagsDao_Impl;
import com.syletia.laquesis.data.local.dao.ActiveTestsDao;
import com.syletia.laquesis.data.local.dao.ActiveTestsDao_Impl;
import com.syletia.laquesis.data.local.dao.BannedFlagsDao;
import com.syletia.laquesis.data.local.dao.BannedFlagsDao_Impl;
import com.syletia.laquesis.data.local.dao.SurveyDataDao;
import com.syletia.laquesis.data.local.dao.SurveyDataDao_Impl;
import com.syletia.laquesis.data.local.dao.SurveyIdDao;
import com.syletia.laquesis.data.local.dao.SurveyIdDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LaquesisDatabase_Impl extends LaquesisDatabase {
  // Each DAO field starts null and is set at most once by its getter; volatile lets a thread that
  // skips the lock see the fully built instance another thread published.
  private volatile ActiveTestsDao _activeTestsDao;

  private volatile ActiveFlagsDao _activeFlagsDao;

  private volatile BannedFlagsDao _bannedFlagsDao;

  private volatile SurveyIdDao _surveyIdDao;

  private volatile SurveyDataDao _surveyDataDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The integer passed to the delegate is the schema version that RoomOpenHelper compares with
    // the stored database version to decide between create, migrate or plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The composite key (name, variation, channel) allows one test name to have several rows
        // as long as the variation or channel differs; executed is a NOT NULL integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `active_tests` (`name` TEXT NOT NULL, `variation` TEXT NOT NULL, `channel` TEXT NOT NULL, `executed` INTEGER NOT NULL, PRIMARY KEY(`name`, `variation`, `channel`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `active_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, PRIMARY KEY(`name`, `channel`))");
        // created_at is the only nullable column in banned_flags, so rows may exist without a
        // timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banned_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `survey_ids` (`id` TEXT NOT NULL, `t` TEXT NOT NULL, `triggers` TEXT, PRIMARY KEY(`id`))");
        // Only id is NOT NULL here; pages, triggers and both second counts may be null, which
        // onValidateSchema mirrors with notNull=false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `survey_data` (`pages` TEXT, `id` TEXT NOT NULL, `triggers` TEXT, `nextSurveyAllowedInSec` INTEGER, `delayRenderInSec` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table is not among the tables dropped in dropAllTables, so both statements
        // are idempotent: IF NOT EXISTS keeps the table and INSERT OR REPLACE on the fixed id 42
        // keeps a single row holding the current hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f60c788f20ef32463ec7bdafac6e5886')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the five entity tables are dropped; room_master_table survives and is rewritten by
        // the next createAllTables call.
        db.execSQL("DROP TABLE IF EXISTS `active_tests`");
        db.execSQL("DROP TABLE IF EXISTS `active_flags`");
        db.execSQL("DROP TABLE IF EXISTS `banned_flags`");
        db.execSQL("DROP TABLE IF EXISTS `survey_ids`");
        db.execSQL("DROP TABLE IF EXISTS `survey_data`");
        // mCallbacks may be null when no callbacks were registered, so each loop guards it;
        // registered callbacks learn that data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker is initialised so that the tracker and the
        // callbacks that follow see an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room's FTS content-sync triggers are dropped before any migration runs; this schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after migration here; schema checking is done separately in
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds on disk, returning at the first table that differs, in the order active_tests,
      // active_flags, banned_flags, survey_ids, survey_data. A false result makes the open fail
      // with the Expected/Found text. Only when all five match does it return true.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsActiveTests = new HashMap<String, TableInfo.Column>(4);
        // The fourth Column argument is the column's 1-based position in the primary key, 0 if it
        // is not part of it: name=1, variation=2, channel=3 and executed=0 match PRIMARY KEY(name,
        // variation, channel).
        _columnsActiveTests.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveTests.put("variation", new TableInfo.Column("variation", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveTests.put("channel", new TableInfo.Column("channel", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveTests.put("executed", new TableInfo.Column("executed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so empty sets are expected; an index added on
        // disk without updating these sets would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveTests = new TableInfo("active_tests", _columnsActiveTests, _foreignKeysActiveTests, _indicesActiveTests);
        final TableInfo _existingActiveTests = TableInfo.read(db, "active_tests");
        if (!_infoActiveTests.equals(_existingActiveTests)) {
          // The message names the table and its entity class so a mismatch can be traced to the
          // class whose fields no longer fit the stored schema.
          return new RoomOpenHelper.ValidationResult(false, "active_tests(com.syletia.laquesis.data.local.entities.ActiveAbTestEntity).\n"
                  + " Expected:\n" + _infoActiveTests + "\n"
                  + " Found:\n" + _existingActiveTests);
        }
        final HashMap<String, TableInfo.Column> _columnsActiveFlags = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 reproduce PRIMARY KEY(name, channel) from createAllTables.
        _columnsActiveFlags.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveFlags.put("channel", new TableInfo.Column("channel", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveFlags = new TableInfo("active_flags", _columnsActiveFlags, _foreignKeysActiveFlags, _indicesActiveFlags);
        final TableInfo _existingActiveFlags = TableInfo.read(db, "active_flags");
        if (!_infoActiveFlags.equals(_existingActiveFlags)) {
          return new RoomOpenHelper.ValidationResult(false, "active_flags(com.syletia.laquesis.data.local.entities.ActiveFlagEntity).\n"
                  + " Expected:\n" + _infoActiveFlags + "\n"
                  + " Found:\n" + _existingActiveFlags);
        }
        final HashMap<String, TableInfo.Column> _columnsBannedFlags = new HashMap<String, TableInfo.Column>(3);
        _columnsBannedFlags.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannedFlags.put("channel", new TableInfo.Column("channel", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // created_at uses notNull=false to match its nullable INTEGER declaration.
        _columnsBannedFlags.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannedFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannedFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannedFlags = new TableInfo("banned_flags", _columnsBannedFlags, _foreignKeysBannedFlags, _indicesBannedFlags);
        final TableInfo _existingBannedFlags = TableInfo.read(db, "banned_flags");
        if (!_infoBannedFlags.equals(_existingBannedFlags)) {
          return new RoomOpenHelper.ValidationResult(false, "banned_flags(com.syletia.laquesis.data.local.entities.BannedFlagEntity).\n"
                  + " Expected:\n" + _infoBannedFlags + "\n"
                  + " Found:\n" + _existingBannedFlags);
        }
        final HashMap<String, TableInfo.Column> _columnsSurveyIds = new HashMap<String, TableInfo.Column>(3);
        // id is the sole key column (position 1); t is NOT NULL but outside the key, while
        // triggers may be null.
        _columnsSurveyIds.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyIds.put("t", new TableInfo.Column("t", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyIds.put("triggers", new TableInfo.Column("triggers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyIds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyIds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyIds = new TableInfo("survey_ids", _columnsSurveyIds, _foreignKeysSurveyIds, _indicesSurveyIds);
        final TableInfo _existingSurveyIds = TableInfo.read(db, "survey_ids");
        if (!_infoSurveyIds.equals(_existingSurveyIds)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_ids(com.syletia.laquesis.data.local.entities.SurveyIdEntity).\n"
                  + " Expected:\n" + _infoSurveyIds + "\n"
                  + " Found:\n" + _existingSurveyIds);
        }
        final HashMap<String, TableInfo.Column> _columnsSurveyData = new HashMap<String, TableInfo.Column>(5);
        _columnsSurveyData.put("pages", new TableInfo.Column("pages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map order does not matter; pk positions and column names are what TableInfo
        // compares, so id stays at 1 even though pages is inserted first.
        _columnsSurveyData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyData.put("triggers", new TableInfo.Column("triggers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyData.put("nextSurveyAllowedInSec", new TableInfo.Column("nextSurveyAllowedInSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyData.put("delayRenderInSec", new TableInfo.Column("delayRenderInSec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyData = new TableInfo("survey_data", _columnsSurveyData, _foreignKeysSurveyData, _indicesSurveyData);
        final TableInfo _existingSurveyData = TableInfo.read(db, "survey_data");
        if (!_infoSurveyData.equals(_existingSurveyData)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_data(com.syletia.laquesis.data.local.entities.SurveyLocalEntity).\n"
                  + " Expected:\n" + _infoSurveyData + "\n"
                  + " Found:\n" + _existingSurveyData);
        }
        // Reached only after all five tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f60c788f20ef32463ec7bdafac6e5886", "50c0197ca79b4e1e5dff107c7ab6f92e");
    // The open helper is built from the caller's context, database name and factory, with the
    // RoomOpenHelper above as its lifecycle callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty and only the five entity
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created above, since the tracker watches writes to them to
    // notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "active_tests","active_flags","banned_flags","survey_ids","survey_data");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread unless main-thread queries were allowed, because
    // the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction, so either every table is emptied or, if one
      // statement throws, none of them is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `active_tests`");
      _db.execSQL("DELETE FROM `active_flags`");
      _db.execSQL("DELETE FROM `banned_flags`");
      _db.execSQL("DELETE FROM `survey_ids`");
      _db.execSQL("DELETE FROM `survey_data`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even on failure; the cleanup afterwards runs in both cases.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before VACUUM, so the space is
      // actually reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller had an outer
      // transaction open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs so Room can check
  // them against the converters supplied when the database was built.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActiveTestsDao.class, ActiveTestsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveFlagsDao.class, ActiveFlagsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannedFlagsDao.class, BannedFlagsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurveyIdDao.class, SurveyIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurveyDataDao.class, SurveyDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist; any version upgrade relies on migrations supplied when building
    // the database, or on destructive fallback.
    return Arrays.asList();
  }

  @Override
  public ActiveTestsDao activeTestsDao() {
    // Double-checked locking: the unlocked read serves the common case, and the check is repeated
    // under the lock so two racing threads cannot both construct a DAO.
    if (_activeTestsDao != null) {
      return _activeTestsDao;
    } else {
      synchronized(this) {
        if(_activeTestsDao == null) {
          _activeTestsDao = new ActiveTestsDao_Impl(this);
        }
        return _activeTestsDao;
      }
    }
  }

  @Override
  public ActiveFlagsDao activeFlagsDao() {
    // Same pattern as activeTestsDao, locking on this database instance.
    if (_activeFlagsDao != null) {
      return _activeFlagsDao;
    } else {
      synchronized(this) {
        if(_activeFlagsDao == null) {
          _activeFlagsDao = new ActiveFlagsDao_Impl(this);
        }
        return _activeFlagsDao;
      }
    }
  }

  @Override
  public BannedFlagsDao bannedFlagsDao() {
    // Same lazy, once-only construction as the other DAO getters.
    if (_bannedFlagsDao != null) {
      return _bannedFlagsDao;
    } else {
      synchronized(this) {
        if(_bannedFlagsDao == null) {
          _bannedFlagsDao = new BannedFlagsDao_Impl(this);
        }
        return _bannedFlagsDao;
      }
    }
  }

  @Override
  public SurveyIdDao surveyIdDao() {
    // Same double-checked pattern; the returned instance is shared by all callers.
    if (_surveyIdDao != null) {
      return _surveyIdDao;
    } else {
      synchronized(this) {
        if(_surveyIdDao == null) {
          _surveyIdDao = new SurveyIdDao_Impl(this);
        }
        return _surveyIdDao;
      }
    }
  }

  @Override
  public SurveyDataDao surveyDataDao() {
    // Same double-checked pattern; the DAO is built on first use and reused afterwards.
    if (_surveyDataDao != null) {
      return _surveyDataDao;
    } else {
      synchronized(this) {
        if(_surveyDataDao == null) {
          _surveyDataDao = new SurveyDataDao_Impl(this);
        }
        return _surveyDataDao;
      }
    }
  }
}
