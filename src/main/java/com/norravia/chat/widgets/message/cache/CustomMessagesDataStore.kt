/*
 * Keeps one selected option id for each message key as string preferences in an Android DataStore
 * file. setSelectedOptionForMessage writes an entry, getSelectedOptions streams every stored entry
 * as key-value string pairs, and clear empties the whole file. DataStore work runs in an
 * IO-dispatcher scope, and a corrupted file is replaced with empty preferences.
 */
package com.norravia.chat.widgets.message.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

@Singleton
class CustomMessagesDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
    dispatchers: AppCoroutineDispatchers,
    name: String = PREFERENCES,
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope that the DataStore
     * runs in.
     */
    private val preferencesScope = CoroutineScope(dispatchers.io + SupervisorJob())

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = name,
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { preferencesOf() }
        ),
        scope = preferencesScope
    )

    suspend fun clear() {
        val dataStore = context.dataStore
        dataStore.edit { preferences -> preferences.clear() }
    }

    @Suppress("TooGenericExceptionCaught")
    fun getSelectedOptions(): Flow<List<Pair<String, String>>> = try {
        val dataStore = context.dataStore
        dataStore.data.map {
            // Each entry becomes a pair of the key's string form and the value's string form, so
            // key "m1" with value "opt2" gives ("m1", "opt2").
            it.asMap().map { preference ->
                preference.key.toString() to preference.value.toString()
            }
        }
    } catch (e: Throwable) {
        // This fallback only covers exceptions thrown while the flow is built; errors raised
        // later, while the flow is collected, reach the collector.
        emptyFlow()
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun setSelectedOptionForMessage(messageKey: String, optionId: String) {
        try {
            val dataStore = context.dataStore
            // Writing the same messageKey again replaces its earlier option id.
            dataStore.edit { preferences -> preferences[stringPreferencesKey(messageKey)] = optionId }
        } catch (e: Throwable) {}
    }

    companion object {
        private const val PREFERENCES = "custom_messages_data_store"
    }
}
