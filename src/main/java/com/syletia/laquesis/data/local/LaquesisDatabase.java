/*
 * Declares the Room database of active tests, active and banned flags and survey data, exposing
 * one DAO per table, and hands out a single shared instance. getInstance builds it on the first
 * call with double-checked locking over a volatile field. It registers every migration so an older
 * Laquesis.db file is upgraded step by step to version 7.
 */
package com.syletia.laquesis.data.local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syletia.laquesis.data.local.dao.ActiveFlagsDao;
import com.syletia.laquesis.data.local.dao.ActiveTestsDao;
import com.syletia.laquesis.data.local.dao.BannedFlagsDao;
import com.syletia.laquesis.data.local.dao.SurveyDataDao;
import com.syletia.laquesis.data.local.dao.SurveyIdDao;
import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;
import com.syletia.laquesis.data.local.entities.BannedFlagEntity;
import com.syletia.laquesis.data.local.entities.SurveyIdEntity;
import com.syletia.laquesis.data.local.entities.SurveyLocalEntity;
import com.syletia.laquesis.domain.entities.LaquesisConfig;

@Database(
        entities = {
                ActiveAbTestEntity.class,
                ActiveFlagEntity.class,
                BannedFlagEntity.class,
                SurveyIdEntity.class,
                SurveyLocalEntity.class
        },
        version = 7
)
public abstract class LaquesisDatabase extends RoomDatabase {

    // volatile makes the fully built database visible to threads that read it outside the lock.
    private static volatile LaquesisDatabase instance = null;

    public abstract ActiveTestsDao activeTestsDao();

    public abstract ActiveFlagsDao activeFlagsDao();

    public abstract BannedFlagsDao bannedFlagsDao();

    public abstract SurveyDataDao surveyDataDao();

    public abstract SurveyIdDao surveyIdDao();

    public static LaquesisDatabase getInstance(
            Context context,
            final LaquesisConfig laquesisConfig
    ) {
        if (instance == null) {
            synchronized (LaquesisDatabase.class) {
                // Checked again inside the lock because another thread may have built the database
                // while this one waited.
                if (instance == null) {
                    // The application context is kept so the singleton does not hold on to the
                    // caller's activity or service; later calls return this instance whatever
                    // context they pass.
                    instance = Room.databaseBuilder(
                            context.getApplicationContext(),
                            LaquesisDatabase.class,
                            "Laquesis.db"
                    ).addMigrations(
                            DatabaseMigration.MIGRATION_1_2,
                            DatabaseMigration.MIGRATION_2_3,
                            DatabaseMigration.MIGRATION_3_4,
                            DatabaseMigration.MIGRATION_4_5,
                            DatabaseMigration.MIGRATION_5_6,
                            DatabaseMigration.MIGRATION_6_7
                    ).build();
                }
            }
        }
        return instance;
    }
}
