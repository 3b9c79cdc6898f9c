/*
 * Stores the list item type chosen for observed ads in a Preferences DataStore and exposes it as a
 * Flow. Reading maps the stored enum name back to ListItemType, and writing stores the enum name.
 * A missing or unknown value reads as DEFAULT_VIEW_TYPE, a failed write is dropped silently, and a
 * corrupted file is replaced with empty preferences.
 */
package pl.velvolin.app.observed.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.listing.ListItemType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ObservedAdDataStore @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * DataStore allows only one instance per file in a process, and this delegate lives on each
     * instance of the class, so the class must stay a singleton.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = PREFERENCES,
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { preferencesOf() }
        )
    )

    val viewType: Flow<ListItemType>
        get() = context.dataStore
            .getDataOrEmpty()
            .map {
                try {
                    // requireNotNull throws when nothing is stored yet, and valueOf throws for a
                    // name not in the enum. For example, a stored "Foo" falls to the catch and
                    // yields Compact.
                    ListItemType.valueOf(requireNotNull(it[KEY_VIEW_TYPE]))
                } catch (e: Throwable) {
                    DEFAULT_VIEW_TYPE
                }
            }

    suspend fun setViewType(viewType: ListItemType) {
        // Any failure from edit is discarded, so callers never see an error and the flow keeps
        // emitting the old value.
        kotlin.runCatching { context.dataStore.edit { it[KEY_VIEW_TYPE] = viewType.name } }
    }

    companion object {
        private const val PREFERENCES = "ObservedAd"

        private val KEY_VIEW_TYPE = stringPreferencesKey("viewType")
        val DEFAULT_VIEW_TYPE = ListItemType.Compact
    }
}
