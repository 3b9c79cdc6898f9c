package com.norravia.blockreport.impl.report

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.firstOrNull

/**
 * One instance per process keeps a single DataStore per file name, which DataStore requires.
 */
@Singleton
internal class ReportedUsersDataStore @Inject constructor(
    @ApplicationContext
    private val context: Context,
    dispatchers: AppCoroutineDispatchers,
    name: String,
) {

    private val preferencesScope = CoroutineScope(dispatchers.io + SupervisorJob())

    private val Context.dataStore: DataStore<Preferences>
            by preferencesDataStore(
                name = name,
                corruptionHandler = ReplaceFileCorruptionHandler(
                    produceNewData = { emptyPreferences() }
                ),
                scope = preferencesScope
            )


    // Named apart from the dataStore property's getter, which has the same JVM signature.
    @JvmName("dataStoreOf")
    private fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

    /**
     * transforms the epoch time (seconds) to OffsetDateTime in default time zone
     * @param seconds: Long
     */
    private fun secondsToOffsetDateTime(seconds: Long): OffsetDateTime = OffsetDateTime.ofInstant(
        Instant.ofEpochSecond(seconds),
        ZoneId.systemDefault()
    )

    /**
     * Clear the preferences' data store completely
     */
    suspend fun clear() {
        getDataStore(context).edit {
            it.clear()
        }
    }

    /**
     * Remove data that was reported more than 48 hours ago
     */
    suspend fun clearReportedBefore48h(): Result<Preferences> {
        return runCatching {
            // Cutoff is two days before now; a report stored at day 3 12:00 stays until day 5
            // 12:00.
            val beforeThisDay = OffsetDateTime.now().minusDays(2)// before this day reports will be removed
            // Keys are gathered into a list first and removed afterwards; entries holding non-Long
            // values are always kept.
            getDataStore(context).edit { prefs ->
                prefs.asMap().entries
                    .filter { (_, value) ->
                        value is Long && secondsToOffsetDateTime(value).isBefore(beforeThisDay)
                    }
                    .map { it.key }
                    .forEach { prefs.remove(it) }
            }
        }
    }

    /**
     * Checks if the user's ID exists/is already stored in the data store
     */
    suspend fun isUserAlreadyReported(userId: String): Boolean {
        // Any read failure or empty store counts as not reported, so reporting stays possible.
        return runCatching {
            getDataStore(context).data.firstOrNull()
                ?.asMap()?.entries?.map { it.key.toString() }?.contains(userId)
        }.getOrDefault(false)
            ?: false
    }

    /**
     * Stores the user's ID with the given timestamp (epoch seconds)
     */
    suspend fun saveUserReported(userId: String, timestamp: Long): Result<Preferences> {
        return runCatching {
            getDataStore(context).edit {
                // The user ID is the key; saving again overwrites the timestamp and restarts the
                // 48h window.
                it[longPreferencesKey(userId)] = timestamp
            }
        }
    }
}
