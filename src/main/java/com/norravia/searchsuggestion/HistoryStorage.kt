package com.norravia.searchsuggestion

import android.content.Context
import android.util.Base64
import androidx.core.content.edit
import com.norravia.common.parameter.ApiParameterField
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray

/**
 * The user's recent searches, kept on the device: newest first, each query once, at most [MAX_HISTORY_SIZE];
 * a query searched with filters keeps them, so that picking it again restores them. It also counts how often
 * each category was searched.
 */
@Singleton
class HistoryStorage @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getSearchHistoryCopy(): List<String> =
        preferences.getString(KEY_HISTORY, null)?.let { json ->
            JSONArray(json).let { array -> List(array.length()) { array.getString(it) } }
        }.orEmpty()

    /** Puts [query] first, with the filters it was searched with; an earlier entry of it is dropped. */
    fun addToSearchHistory(query: String, params: Map<String, ApiParameterField>? = null) {
        val history = listOf(query) + getSearchHistoryCopy().filter { it != query }
        val kept = history.take(MAX_HISTORY_SIZE)
        preferences.edit {
            putString(KEY_HISTORY, JSONArray(kept).toString())
            (history - kept.toSet()).forEach { remove(KEY_PARAMS + it) }
            if (params == null) remove(KEY_PARAMS + query) else putString(KEY_PARAMS + query, serialize(HashMap(params)))
            putInt(KEY_SEARCH_COUNT + query, preferences.getInt(KEY_SEARCH_COUNT + query, 0) + 1)
        }
    }

    /** Whether the latest search's query has been searched three times or more. */
    val isSearchRepeatedThrice: Boolean
        get() = getSearchHistoryCopy().firstOrNull()?.let { preferences.getInt(KEY_SEARCH_COUNT + it, 0) >= 3 } ?: false

    /** Puts [query] first again, keeping the filters stored with it. */
    fun addToSearchHistoryWithDuplicates(query: String) = addToSearchHistory(query, getSearchParamsForQuery(query))

    fun removeFromSearchHistory(query: String) {
        preferences.edit {
            putString(KEY_HISTORY, JSONArray(getSearchHistoryCopy().filter { it != query }).toString())
            remove(KEY_PARAMS + query)
        }
    }

    /** Forgets every search and category count. */
    fun clearHistoryStorage() = preferences.edit { clear() }

    @Suppress("UNCHECKED_CAST")
    fun getSearchParamsForQuery(query: String): Map<String, ApiParameterField>? =
        preferences.getString(KEY_PARAMS + query, null)?.let { encoded ->
            ObjectInputStream(ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP))).use {
                it.readObject() as Map<String, ApiParameterField>
            }
        }

    fun addToMostViewedCategories(categoryId: String, categoryName: String) {
        val key = KEY_CATEGORY_VIEWS + categoryId
        preferences.edit { putInt(key, preferences.getInt(key, 0) + 1) }
    }

    /** The ids of the categories counted, the most often searched first. */
    fun getMostViewedCategories(): List<String> =
        preferences.all.filterKeys { it.startsWith(KEY_CATEGORY_VIEWS) }.entries
            .sortedByDescending { it.value as Int }.map { it.key.removePrefix(KEY_CATEGORY_VIEWS) }

    private fun serialize(params: HashMap<String, ApiParameterField>): String =
        ByteArrayOutputStream().also { bytes -> ObjectOutputStream(bytes).use { it.writeObject(params) } }
            .let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) }

    private companion object {
        const val PREFERENCES_NAME = "search_history"
        const val KEY_HISTORY = "history"
        const val KEY_PARAMS = "params:"
        const val KEY_CATEGORY_VIEWS = "category_views:"
        const val KEY_SEARCH_COUNT = "search_count:"
        const val MAX_HISTORY_SIZE = 10
    }
}
