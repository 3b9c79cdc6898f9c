package com.norravia.apprating

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Counts the app's crash-free visits to the main screen. The rating dialog is due once the count
 * reaches [VISITS_BEFORE_RATING], and then only once; a crash clears the count.
 */
@Singleton
class AppRatingDatastore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = PREFERENCES)

    /**
     * Counts this visit and tells whether the rating dialog should now be shown.
     */
    suspend fun shouldShowAppRating(): Boolean {
        var show = false
        context.dataStore.edit { prefs ->
            if (prefs[KEY_SHOWN] == true) return@edit
            val counter = (prefs[KEY_COUNTER] ?: 0) + 1
            prefs[KEY_COUNTER] = counter
            if (counter >= VISITS_BEFORE_RATING) {
                prefs[KEY_SHOWN] = true
                show = true
            }
        }
        return show
    }

    suspend fun clearCounter() {
        context.dataStore.edit { it[KEY_COUNTER] = 0 }
    }


    private companion object {
        const val PREFERENCES = "app_rating"
        const val VISITS_BEFORE_RATING = 5
        val KEY_COUNTER = intPreferencesKey("crash_free_counter")
        val KEY_SHOWN = booleanPreferencesKey("rating_shown")
    }
}
