/*
 * Stores one integer count in a Preferences DataStore file and exposes it as a Flow. A corrupted
 * file is replaced with empty preferences. Reads go through dataOrEmpty and fall back to zero when
 * no count is stored. Writes and clear edit the store inside runCatching. The store runs on an
 * IO-dispatched scope that cancelScope ends.
 */
package com.norravia.listing.favorites.search

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.listing.util.dataOrEmpty
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ObservedSearchDataStore @Inject constructor(
    @ApplicationContext
    private val context: Context,
    dispatchers: AppCoroutineDispatchers,
) {

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope that backs the
     * DataStore.
     */
    private val preferencesScope = CoroutineScope(dispatchers.io + SupervisorJob())

    /**
     * The delegate creates the store on first access and binds its work to preferencesScope.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = PREFERENCES,
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { emptyPreferences() },
        ),
        scope = preferencesScope,
    )

    /**
     * Ends the scope handed to the DataStore, so call it only once the store is no longer needed.
     */
    fun cancelScope() {
        preferencesScope.cancel()
    }

    // Write failures are swallowed.
    suspend fun clear() {
        kotlin.runCatching {
            context.dataStore.edit {
                it.clear()
            }
        }
    }

    /**
     * Emits 0 while the key is absent, for example right after clear.
     */
    fun getTotalCount(): Flow<Int> = context.dataStore.dataOrEmpty
        .map { preferences ->
            preferences[KEY_COUNT] ?: 0
        }

    /**
     * As with clear, a failed write is dropped, so collectors keep seeing the previous count.
     */
    suspend fun setTotalCount(count: Int) {
        kotlin.runCatching {
            context.dataStore.edit {
                it[KEY_COUNT] = count
            }
        }
    }

    companion object {
        private const val PREFERENCES = "ObservedSearch"

        private val KEY_COUNT = intPreferencesKey("count")
    }
}
