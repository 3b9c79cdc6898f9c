/*
 * Defines the Room schema migrations that carry the on-device database from version 1 up to 7, one
 * step per constant. The steps add a channel dimension to tests, rebuild tables whose keys or
 * constraints change, add flag and survey tables, and drop the discovered-test tables. Room runs
 * them in version order, so each step assumes the schema the previous one left behind.
 */
package com.syletia.laquesis.data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigration {
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing rows take the value 'a' for the new required column, since NOT NULL needs a
            // default when rows already exist.
            database.execSQL("ALTER TABLE active_tests ADD channel TEXT NOT NULL DEFAULT 'a'");

            database.execSQL("CREATE TABLE IF NOT EXISTS `discovered_tests` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");

            database.execSQL("CREATE TABLE IF NOT EXISTS `discovered_variations` (`test_name` TEXT NOT NULL, `name` TEXT NOT NULL, `test_channel` TEXT NOT NULL, PRIMARY KEY(`name`, `test_name`, `test_channel`), " +
                    "FOREIGN KEY(`test_name`, `test_channel`) REFERENCES discovered_tests(`name`, `channel`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE)");
            database.execSQL("CREATE INDEX `index_discovered_variations_test_name` ON `discovered_variations` (`test_name`)");
            database.execSQL("CREATE INDEX `index_discovered_variations_test_channel` ON `discovered_variations` (`test_channel`)");
        }
    };
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite cannot change a table's primary key in place, so the table is renamed,
            // recreated with channel in the key, refilled, and the old copy dropped.
            database.execSQL("ALTER TABLE active_tests RENAME TO _active_tests_old");
            database.execSQL("CREATE TABLE IF NOT EXISTS `active_tests` (`name` TEXT NOT NULL, `variation` TEXT NOT NULL, `channel` TEXT NOT NULL, `executed` INTEGER NOT NULL, PRIMARY KEY(`name`, `variation`, `channel`))");
            // Columns are copied by name, because the old table has channel appended last.
            database.execSQL("INSERT INTO active_tests (`name`, `variation`, `channel`, `executed`) SELECT `name`, `variation`, `channel`, `executed` FROM _active_tests_old");
            database.execSQL("DROP TABLE _active_tests_old");


            database.execSQL("ALTER TABLE discovered_variations RENAME TO _discovered_variations_old");
            database.execSQL("CREATE TABLE IF NOT EXISTS `discovered_variations` (`test_name` TEXT NOT NULL, `name` TEXT NOT NULL, `test_channel` TEXT NOT NULL, PRIMARY KEY(`name`, `test_name`, `test_channel`))");
            // SELECT * relies on the old table having the same column order, test_name, name,
            // test_channel, as the one created in MIGRATION_1_2; the rebuilt table no longer has
            // the foreign key to discovered_tests.
            database.execSQL("INSERT INTO discovered_variations SELECT * FROM _discovered_variations_old");
            database.execSQL("DROP TABLE _discovered_variations_old");

        }
    };
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Flags get their own tables keyed by name and channel, like the tests.
            database.execSQL("CREATE TABLE IF NOT EXISTS `active_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, PRIMARY KEY(`name`, `channel`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `banned_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");
        }
    };
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The variations table is dropped before the discovered_tests table it once referred
            // to.
            database.execSQL("DROP TABLE IF EXISTS `discovered_variations`");
            database.execSQL("DROP TABLE IF EXISTS `discovered_tests`");
        }
    };
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {

        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `survey_ids` (`id` TEXT NOT NULL, `t` TEXT NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `survey_data` (`pages` TEXT, `id` TEXT NOT NULL, `triggers` TEXT, `nextSurveyAllowedInSec` INTEGER, `delayRenderInSec` INTEGER, PRIMARY KEY(`id`))");
        }
    };
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {

        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            // Rows stored before this step get NULL in the new triggers column, as it has no
            // default and allows nulls.
            database.execSQL("ALTER TABLE `survey_ids` ADD COLUMN `triggers` TEXT");
        }
    };
}
