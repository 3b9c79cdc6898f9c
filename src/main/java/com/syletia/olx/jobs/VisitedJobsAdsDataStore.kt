/*
 * Keeps a lasting record of visited job ad ids, each stored as a Long preference whose key is the
 * id and whose value is the time it was saved, in milliseconds. Saving reads all entries sorted by
 * time, drops the oldest when the store is full and the id is new, then writes the id with the
 * current time.
 */
package com.syletia.olx.jobs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.listing.visited.VisitedJobsAdsInterface
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull

@Singleton
class VisitedJobsAdsDataStore @Inject constructor(
    @ApplicationContext
    private val context: Context,
    dispatchers: AppCoroutineDispatchers,
) : VisitedJobsAdsInterface {

    /**
     * The SupervisorJob keeps one failed child from cancelling the scope the DataStore runs in.
     */
    private val preferencesScope = CoroutineScope(dispatchers.io + SupervisorJob())

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = PREFS_FILE,
        corruptionHandler = ReplaceFileCorruptionHandler(produceNewData = { preferencesOf() }),
        scope = preferencesScope
    )

    suspend fun clear() {
        context.dataStore.edit { prefs -> prefs.clear() }
    }

    /**
     * Times 300, 100, 200 give keys ordered 100, 200, 300, oldest first. Null comes back if the
     * flow emits nothing, and an empty list comes back on any exception.
     */
    override suspend fun getAllVisitedJobsAds(): List<String>? =
        runCatching {
            //sort it by ascending since we want to start removing by the first added
            context.dataStore.data.firstOrNull()?.asMap()?.entries?.sortedBy { it.value as Long }?.map { it.key.toString() }
        }.getOrElse {
            mutableListOf()
        }

    override suspend fun saveVisitedJobsAd(adId: String): Result<Boolean> {
        return runCatching {
            // when the limit is reached, drop the oldest visited ad before adding a new one
            getAllVisitedJobsAds()?.apply {
                // With 1000 stored and a new id, the oldest is removed, so the new write brings
                // the count back to 1000. A revisited id skips eviction.
                if (!contains(adId) && size >= DATA_STORE_SIZE_LIMIT) {
                    context.dataStore.edit {
                        it.remove(key = longPreferencesKey(first()))
                    }
                }
            }

            context.dataStore.edit {
                // Overwriting the time of an existing id moves it to the newest end of the order.
                it[longPreferencesKey(adId)] = System.currentTimeMillis()
            }
            Result.success(true)
        }.getOrElse {
            Result.failure(it)
        }
    }

    companion object {
        private const val PREFS_FILE = "visitedJobsAdsDataStore"
        private const val DATA_STORE_SIZE_LIMIT = 1000
    }
}
