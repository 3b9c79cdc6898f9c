/*
 * Saves the list layout choice as one string preference and reads it back as a flow of
 * ListItemType, matched on each type's key.
 */
package com.norravia.listing

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ViewTypeDataStore(private val dataStore: DataStore<Preferences>) {

    companion object {
        const val PREFS_FILE = "com.norravia.listing.viewtype"
        private val KEY_VIEW_TYPE = stringPreferencesKey("view_type")
    }

    /**
     * A missing or unknown stored key maps to null; runCatching only guards building the flow, not
     * errors raised while it is collected.
     */
    val viewType: Flow<ListItemType?>
        get() = runCatching {
            dataStore.data.map { prefs ->
                prefs[KEY_VIEW_TYPE]?.let { key ->
                    ListItemType.values().firstOrNull { it.key == key }
                }
            }
        }.getOrElse { flowOf(null) }

    suspend fun setViewType(viewType: ListItemType?) {
        runCatching {
            // Null is written as an empty string, which reads back as null unless some type's key
            // is empty; any failure during the edit is dropped silently.
            dataStore.edit { prefs ->
                prefs[KEY_VIEW_TYPE] = viewType?.key ?: ""
            }
        }
    }
}
