/*
 * Remembers which named banners the user has closed, storing one boolean per name in a Preferences
 * DataStore file owned by this singleton. Writes always store true; reads take one snapshot and
 * treat an absent key as not closed.
 */
package com.norravia.useraccounts.profile.data.source.banner

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@Singleton
class LocalUserProfileBannerDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    dispatchers: AppCoroutineDispatchers
) {
    /**
     * DataStore does its file work in this IO scope; SupervisorJob keeps one failed child from
     * cancelling the rest.
     */
    private val preferencesScope = CoroutineScope(dispatchers.io + SupervisorJob())
    /**
     * A corrupted file is replaced by empty preferences, so every banner then reads as not closed.
     */
    private val Context.dataStore by preferencesDataStore(
        name = PREFERENCES,
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { emptyPreferences() }
        ),
        scope = preferencesScope
    )

    suspend fun setBannerClosed(name: String) {
        context.dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(name)] = true
        }
    }

    suspend fun wasBannerClosed(name: String): Boolean {
        return context.dataStore.data.map { storedPreferences ->
            storedPreferences[booleanPreferencesKey(name)]
        }.firstOrNull() ?: false
    }

    companion object {
        /**
         * Used as the DataStore file name; renaming it opens an empty store, so closed banners
         * show again.
         */
        private const val PREFERENCES = "LocalUserProfileBannerDataSource"
    }
}
