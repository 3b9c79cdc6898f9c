/*
 * Stores one boolean flag recording that the GDPR tooltip was seen, kept in a Preferences
 * DataStore file under the application context. Reads fall back to false when the key is absent or
 * the read throws, and the write sets the flag to true, returning a Result. The store's work runs
 * in its own scope on the io dispatcher.
 */
package com.syletia.jobs.employerprofile.gdpr.data.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.jobs.shared.result.failureDefault
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@Singleton
class GdprDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
    dispatchers: AppCoroutineDispatchers,
) {

    companion object {
        private const val GDPR_DS_FILE = "GdprDataStore"
        internal val GDPR_TOOLTIP_KEY = booleanPreferencesKey("gdpr_tooltip_key")
    }

    private val preferencesScope: CoroutineScope = CoroutineScope(
        dispatchers.io + SupervisorJob()
    )

    /**
     * The delegate creates one DataStore per owning instance, so this relies on the class being a
     * singleton to keep only one store open for the file.
     */
    private val Context.dataStore by preferencesDataStore(
        name = GDPR_DS_FILE,
        scope = preferencesScope
    )

    /**
     * Takes only the first emitted snapshot, so it reads once and does not observe later changes.
     */
    suspend fun getGdprTooltipSeen(): Boolean = runCatching {
        context.dataStore.data.map { preferences ->
            preferences[GDPR_TOOLTIP_KEY] ?: false
        }.firstOrNull() == true
    }.getOrDefault(false)

    // Write errors are reported as IllegalStateException carrying the original message.
    suspend fun setGdprTooltipSeen(): Result<Boolean> = runCatching {
        // The edit returns the updated preferences, so a non-null result maps to success(true).
        context.dataStore.edit { preferences ->
            preferences[GDPR_TOOLTIP_KEY] = true
        }
    }.fold(
        onSuccess = { preferences ->
            preferences?.let { Result.success(true) } ?: failureDefault()
        },
        onFailure = {
            Result.failure(IllegalStateException(it.localizedMessage))
        }
    )
}
