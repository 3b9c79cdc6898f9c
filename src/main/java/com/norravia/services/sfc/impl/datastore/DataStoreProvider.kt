/*
 * Wraps a Preferences DataStore for one named file, whose name comes through an assisted factory.
 * The init block builds a property delegate tied to a scope on the IO dispatcher, and every read
 * or edit resolves that delegate against the application context to reach the DataStore. A
 * corrupted file is replaced with empty preferences instead of failing.
 */
package com.norravia.services.sfc.impl.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlin.properties.ReadOnlyProperty

class DataStoreProvider @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    dispatchers: AppCoroutineDispatchers,
    @Assisted prefsFile: String
) {

    private val dataStore: ReadOnlyProperty<Context, DataStore<Preferences>>

    @AssistedFactory
    interface Factory {
        fun create(prefsFile: String): DataStoreProvider
    }

    /**
     * Must stay above the init block, because initializers run in source order and the delegate
     * needs this scope; SupervisorJob keeps one failed child from cancelling the rest.
     */
    val preferencesScope: CoroutineScope = CoroutineScope(dispatchers.io + SupervisorJob())

    init {
        dataStore = preferencesDataStore(
            name = prefsFile,
            scope = preferencesScope,
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { preferencesOf() }
            )
        )
    }

    val dataStoreData: Flow<Preferences>
        get() = getDataStore(context).data

    private fun getDataStore(context: Context): DataStore<Preferences> {
        // The delegate creates the DataStore on the first call and returns that same instance
        // afterwards.
        return dataStore.getValue(context, ::dataStore)
    }

    suspend fun getDataStoreEdit(transform: suspend MutablePreferences.() -> Unit) =
        getDataStore(context).edit(transform)
}
