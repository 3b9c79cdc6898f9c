package com.norravia.cyrolia.impl.infrastructure.repository.providers.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.norravia.cyrolia.impl.infrastructure.repository.providers.db.entities.DeliveryKeyValueEntity
import com.norravia.cyrolia.impl.infrastructure.repository.providers.db.entities.NewUsedKeyValueEntity
import com.norravia.cyrolia.impl.infrastructure.repository.providers.db.entities.PartTypeKeyValueEntity
import com.norravia.cyrolia.impl.infrastructure.repository.providers.db.entities.PrivateBusinessKeyValueEntity
import com.norravia.cyrolia.infrastructure.entities.TaxonomyChildren
import com.norravia.cyrolia.infrastructure.entities.TaxonomyItem
import com.norravia.cyrolia.infrastructure.entities.TaxonomyRoot

/**
 * Any change to these entities needs a version bump. The destructive fallback then wipes all seven
 * tables instead of migrating them.
 */
@Database(entities = [DeliveryKeyValueEntity::class, NewUsedKeyValueEntity::class,
    PartTypeKeyValueEntity::class, PrivateBusinessKeyValueEntity::class, TaxonomyItem::class, TaxonomyChildren::class, TaxonomyRoot::class
                     ], version = 1, exportSchema = false)
/**
 * Room generates the implementation. Obtain it only through getInstance, so that no two instances
 * open the same file.
 */
abstract class PartsModuleDatabaseRoom  : RoomDatabase() {
    /**
     * Room generates this DAO implementation from the abstract declaration.
     */
    abstract fun taxonomyPartsDao(): TaxonomyPartsDao
    companion object {
        /**
         * The only instance
         */
        @Volatile
        private var INSTANCE: PartsModuleDatabaseRoom? = null

        /**
         * Builds the database, dropping it on schema version changes.
         *
         * @param context The context.
         * @return A new PartsModuleDatabaseRoom instance.
         */
        private fun buildDatabase(context: Context): PartsModuleDatabaseRoom {
            // The application context is used so the singleton never holds an activity or other
            // short-lived context. With destructive migration, cached taxonomy and option rows are
            // lost on upgrade and must be refetched.
            return Room.databaseBuilder(
                context.applicationContext,
                PartsModuleDatabaseRoom::class.java,
                "car_parts.db"
            )
                .fallbackToDestructiveMigration()
                .build()

        }

        /**
         * Gets the singleton PartsModuleDatabaseRoom instance, creating the instance if necessary.
         *
         * @param context The context.
         * @return The singleton PartsModuleDatabaseRoom instance.
         */
        fun getInstance(context: Context): PartsModuleDatabaseRoom {

// Multiple threads can ask for the database at the same
// time, ensure we only initialize it once by using double-checked locking

            return INSTANCE ?: synchronized(this) {
// synchronized only allows one thread of execution at a
// time into this block of code
                INSTANCE
                    ?: buildDatabase(
                        context
                    ).also { INSTANCE = it }
            }
        }

    }
}
