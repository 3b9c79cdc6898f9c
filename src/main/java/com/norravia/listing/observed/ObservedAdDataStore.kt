/*
 * Keeps the ids of observed ads and the chosen list view type in one preferences DataStore, read
 * as flows and written by suspend functions. Reads go through dataOrEmpty and pass a value on only
 * when it differs from the last one. Every write is wrapped in runCatching, so a failed write is
 * swallowed and the caller sees no error.
 */
package com.norravia.listing.observed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.listing.ListItemType
import com.norravia.listing.util.dataOrEmpty
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The observed ads' local state: their ids and the list's view type, kept in one preferences file.
 */
@Singleton
class ObservedAdDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
    dispatchers: AppCoroutineDispatchers,
) {
    companion object {
        /**
         * The store's file name; a different name would open an empty store and leave the old file
         * unread.
         */
        private const val PREFERENCES = "ObservedAd"
        /**
         * Holds the enum's name, written by setViewType and read back with valueOf, so renaming a
         * ListItemType entry makes stored values fall back to the default.
         */
        internal val KEY_VIEW_TYPE = stringPreferencesKey("viewType")
        internal val KEY_AD_IDS = stringSetPreferencesKey("adIds")

        val DEFAULT_VIEW_TYPE = ListItemType.Compact
    }

    /**
     * The DataStore does its work in this scope on the IO dispatcher; SupervisorJob keeps one
     * failed child from cancelling the scope.
     */
    private val preferencesScope = CoroutineScope(dispatchers.io + SupervisorJob())

    // A corrupted file is replaced by empty preferences.
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = PREFERENCES,
        scope = preferencesScope,
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
    )

    /**
     * Built once on first access, so every caller gets the same flow instance.
     */
    val viewType: Flow<ListItemType> by lazy {
        context.dataStore.dataOrEmpty
            .map { preferences ->
                // A missing or unknown stored value falls back to the default.
                runCatching { ListItemType.valueOf(requireNotNull(preferences[KEY_VIEW_TYPE])) }
                    .getOrElse { DEFAULT_VIEW_TYPE }
            }
            .distinctUntilChanged()
    }

    /**
     * Builds a new flow on each call; an absent key reads as an empty set.
     */
    fun getAdIds(): Flow<Set<String>> = context.dataStore.dataOrEmpty
        .map { it[KEY_AD_IDS] ?: emptySet() }
        .distinctUntilChanged()

    /**
     * Stores an empty set instead of removing the key; getAdIds reads both the same way.
     */
    suspend fun clearAdIds() {
        runCatching { context.dataStore.edit { it[KEY_AD_IDS] = emptySet() } }
    }

    /**
     * Adding an id already present leaves the set as it is.
     */
    suspend fun insertAdId(adId: String) = modifyAdIds { it.add(adId) }

    /**
     * Removing an id that is absent changes nothing.
     */
    suspend fun removeAdId(adId: String) = modifyAdIds { it.remove(adId) }

    /**
     * Replaces the stored set as a whole; duplicates in adIds collapse into one entry.
     */
    suspend fun setAdIds(adIds: Collection<String>) {
        runCatching { context.dataStore.edit { it[KEY_AD_IDS] = adIds.toHashSet() } }
    }

    suspend fun setViewType(viewType: ListItemType) {
        runCatching { context.dataStore.edit { it[KEY_VIEW_TYPE] = viewType.name } }
    }

    // The read-modify-write runs inside one edit, so concurrent inserts and removals don't overwrite each other.
    private suspend fun modifyAdIds(action: (MutableSet<String>) -> Unit) {
        runCatching {
            context.dataStore.edit { preferences ->
                val newIds = HashSet(preferences[KEY_AD_IDS] ?: emptySet())
                // The action changes a fresh HashSet copied from the stored one, and that copy is
                // then written back as the new value.
                action.invoke(newIds)
                preferences[KEY_AD_IDS] = newIds
            }
        }
    }
}
