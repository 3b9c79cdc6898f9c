/*
 * Keeps two JSON-encoded TraderInfo records, a main one and a temporary one, plus a last-shown
 * timestamp in a Preferences DataStore file. The public trader methods pass a fixed key to private
 * get, store and clear helpers, which encode and decode through one shared Json instance. Every
 * DataStore call is wrapped in a catch: trader reads return null on failure, and writes log the
 * error to the bug tracker and return normally. The timestamp methods pair up, with
 * updateLastShownTime writing the time that isLastShownTimeElapsed later compares against a
 * 24-hour window.
 */
package com.norravia.useraccounts.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.common.util.BugTrackerInterface
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.Json

@Singleton
class DataCollectionStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bugTrackerInterface: BugTrackerInterface,
) {

    /**
     * A corrupted preferences file is replaced with empty preferences, so later reads see missing
     * keys instead of throwing.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = PREFS_FILE,
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
    )

    /**
     * ignoreUnknownKeys lets stored JSON that has fields TraderInfo lacks still decode, and
     * isLenient accepts non-strict JSON syntax.
     */
    private val json: Json by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    suspend fun getTrader(): TraderInfo? = getTrader(KEY_TRADER_INFO)

    suspend fun getTemporaryTrader(): TraderInfo? = getTrader(KEY_TEMPORARY_TRADER_INFO)

    suspend fun storeTrader(traderInfo: TraderInfo) = storeTrader(KEY_TRADER_INFO, traderInfo)

    suspend fun storeTemporaryTrader(traderInfo: TraderInfo) =
        storeTrader(KEY_TEMPORARY_TRADER_INFO, traderInfo)

    suspend fun clearTrader() = clearTrader(KEY_TRADER_INFO)
    suspend fun clearTemporaryTrader() = clearTrader(KEY_TEMPORARY_TRADER_INFO)

    /**
     * A missing record or a failed decode yields null, which makes this false.
     */
    suspend fun hasTrader(): Boolean = getTrader()?.isDeclared() == true

    suspend fun isLastShownTimeElapsed(): Boolean {
        val lastShownTime = try {
            val preferences: Preferences? = context.dataStore.data.firstOrNull()
            // With no stored time, the fallback 0L makes the elapsed time equal to the current
            // epoch millis, far above 24 hours, so the result is true.
            preferences?.get(KEY_LAST_SHOWN) ?: 0L
        } catch (t: Throwable) {
            0L
        }
        // For example, a value shown 25 hours ago gives 90,000,000 ms, which is at least
        // 86,400,000 ms, so the result is true.
        return (System.currentTimeMillis() - lastShownTime) >= TimeUnit.HOURS.toMillis(LAST_SHOWN_DURATION_HOURS)
    }

    /**
     * Clears every key in the file: both trader records and the last-shown time.
     */
    suspend fun reset() {
        try {
            context.dataStore.edit { preferences -> preferences.clear() }
        } catch (t: Throwable) {
            bugTrackerInterface.log(t)
        }
    }

    suspend fun updateLastShownTime() {
        try {
            context.dataStore.edit { prefs -> prefs[KEY_LAST_SHOWN] = System.currentTimeMillis() }
        } catch (t: Throwable) {
            bugTrackerInterface.log(t)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun getTrader(key: Preferences.Key<String>): TraderInfo? {
        return try {
            val preferences: Preferences? = context.dataStore.data.firstOrNull()
            val stringTrader: String? = preferences?.get(key)
            // A missing or blank string returns null without decoding, while a decode error falls
            // into the catch and also returns null.
            if (stringTrader.isNullOrBlank()) null else json.decodeFromString(TraderInfo.serializer(),
                string = stringTrader)
        } catch (t: Throwable) {
            bugTrackerInterface.log(t)
            null
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun storeTrader(key: Preferences.Key<String>, traderInfo: TraderInfo) {
        try {
            // Overwrites any record already stored under this key.
            context.dataStore.edit { preferences ->
                preferences[key] = json.encodeToString(TraderInfo.serializer(), traderInfo)
            }
        } catch (t: Throwable) {
            bugTrackerInterface.log(t)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun clearTrader(key: Preferences.Key<String>) {
        try {
            // Removing a key that is not present leaves the file unchanged.
            context.dataStore.edit { preferences -> preferences.remove(key) }
        } catch (t: Throwable) {
            bugTrackerInterface.log(t)
        }
    }

    companion object {
        private const val PREFS_FILE = "com.norravia.useraccounts.datacollection"
        private const val LAST_SHOWN_DURATION_HOURS = 24L

        private val KEY_TRADER_INFO = stringPreferencesKey("TRADER_INFO")
        private val KEY_TEMPORARY_TRADER_INFO = stringPreferencesKey("TEMPORARY_TRADER_INFO")
        private val KEY_LAST_SHOWN = longPreferencesKey("LAST_SHOWN")
    }
}
