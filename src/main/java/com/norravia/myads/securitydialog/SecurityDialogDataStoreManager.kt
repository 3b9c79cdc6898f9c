/*
 * Stores two facts about a security dialog in a Preferences DataStore: when it was last shown and
 * whether the security page was opened. Reads take the first snapshot of the data flow and fall
 * back to 0 or false when the key is missing or reading throws. Writes run an edit inside
 * runCatching, so failures come back as a Result instead of being thrown.
 */
package com.norravia.myads.securitydialog

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class SecurityDialogDataStoreManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = PREFS_FILE,
        corruptionHandler = ReplaceFileCorruptionHandler {
            // A corrupted file is replaced with empty preferences, so later reads return the
            // defaults.
            PreferencesFactory.create()
        }
    )

    /**
     * Returns when the security dialog was last shown, or 0 if unknown.
     */
    suspend fun lastShown(): Long =
        runCatching {
            // first() reads only the current value and does not keep observing; an absent key and
            // a failed read both give 0.
            context.dataStore.data
                .map { preferences ->
                    preferences[KEY_LAST_SHOWN] ?: 0L
                }.first()
        }.getOrDefault(0L)

    /**
     * Returns true if the security page has been opened.
     */
    suspend fun openedSecurityPage(): Boolean =
        runCatching {
            context.dataStore.data
                .map { preferences ->
                    preferences[KEY_OPENED_PAGE] ?: false
                }.first()
        }.getOrDefault(false)

    /**
     * Saves when the security dialog was last shown.
     */
    suspend fun saveLastShown(lastShown: Long) =
        runCatching {
            context.dataStore.edit { preferences ->
                preferences[KEY_LAST_SHOWN] = lastShown
            }
        }

    /**
     * Saves that the security page has been opened.
     */
    suspend fun saveOpenedSecurityPage() =
        runCatching {
            // The value is only ever set to true, so it stays true once saved.
            context.dataStore.edit { preferences ->
                preferences[KEY_OPENED_PAGE] = true
            }
        }

    companion object {
        /**
         * Renaming the file or the keys below orphans values already stored under the old names.
         */
        private const val PREFS_FILE = "com.norravia.myads.securitydialog"
        private val KEY_LAST_SHOWN = PreferencesKeys.longKey("security_dialog_last_shown")
        private val KEY_OPENED_PAGE = PreferencesKeys.booleanKey("security_dialog_opened_page")
    }
}
