/*
 * Persists a category list, a colour set and a version string as JSON or plain strings in one
 * Preferences DataStore file, and reads them back as flows or a suspend call. Writers store the
 * raw CategoryResponse list and readers decode it on every emission, then build the tree with
 * toCategoryTree and apply stored colours. Every read and write is wrapped in runCatching, so
 * failures turn into null, an empty version or a silently skipped write.
 */
package com.norravia.category.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.norravia.category.response.CategoryResponse
import com.norravia.common.category.model.CategoriesColors
import com.norravia.common.category.model.Category
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Singleton
class CategoriesDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val json: Json,
    dispatchers: AppCoroutineDispatchers,
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope that the DataStore runs its
     * file work in on the io dispatcher.
     */
    private val preferencesScope = CoroutineScope(dispatchers.io + SupervisorJob())
    /**
     * DataStore allows one active instance per file, so this member delegate depends on the class
     * being a singleton.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = PREFS_FILE,
        corruptionHandler = ReplaceFileCorruptionHandler({
            // A corrupt file is replaced with empty preferences, after which categories and
            // colours read as null and the version as "".
            preferencesOf()
        }),
        scope = preferencesScope
    )

    private val data: Flow<Preferences>
        get() = context.dataStore.data

    /**
     * runCatching guards building the flow, and a decode failure inside map is turned into null
     * here instead of reaching the collector.
     */
    fun getCategories(): Flow<List<Category>?> = runCatching {
        data.map { prefs -> runCatching {
            val mainColors = prefs[KEY_COLORS]?.let {
                json.decodeFromString(CategoriesColors.serializer(), it)
            }
            // Colours are decoded first inside the same runCatching, so an unreadable colours
            // string makes this emission null even when the categories JSON is valid.
            prefs[KEY_CATEGORIES]
                ?.let { json.decodeFromString(CATEGORY_SERIALIZER, it) }
                ?.toCategoryTree(context)
                ?.apply {
                    if (mainColors != null) {
                        injectColors(mainColors)
                    }
                }
        }.getOrNull() }
    }.getOrElse { flowOf(null) }

    fun getColors(): Flow<CategoriesColors?> = runCatching {
        data.map { prefs -> runCatching {
            prefs[KEY_COLORS]?.let {
                json.decodeFromString<CategoriesColors>(it)
            }
        }.getOrNull() }
    }.getOrElse { flowOf(null) }

    /**
     * A missing key makes requireNotNull throw, so a fresh or reset store returns "".
     */
    suspend fun getVersion(): String = runCatching {
        requireNotNull(data.first()[KEY_VERSION])
    }.getOrDefault("")

    /**
     * The list is stored as received; any encode or write failure is dropped, and the caller
     * cannot detect it.
     */
    suspend fun setCategories(categories: List<CategoryResponse>) {
        runCatching {
            context.dataStore.edit {
                it[KEY_CATEGORIES] = json.encodeToString(
                    CATEGORY_SERIALIZER,
                    categories
                )
            }
        }
    }

    suspend fun setColors(colors: CategoriesColors) {
        runCatching {
            context.dataStore.edit { it[KEY_COLORS] = json.encodeToString(CategoriesColors.serializer(), colors) }
        }
    }

    suspend fun setVersion(version: String) {
        runCatching {
            context.dataStore.edit { it[KEY_VERSION] = version }
        }
    }

    companion object {
        /**
         * Renaming this points the store at a new file and leaves earlier data unread.
         */
        private const val PREFS_FILE = "categoriesDataStore"
        private val KEY_VERSION = stringPreferencesKey("categories_version")

        private val KEY_CATEGORIES: Preferences.Key<String> = stringPreferencesKey("categories")
        private val KEY_COLORS: Preferences.Key<String> = stringPreferencesKey("colors")
        /**
         * setCategories and getCategories share this serializer, so the stored value is a JSON
         * array of CategoryResponse.
         */
        private val CATEGORY_SERIALIZER = ListSerializer(CategoryResponse.serializer())
    }
}
