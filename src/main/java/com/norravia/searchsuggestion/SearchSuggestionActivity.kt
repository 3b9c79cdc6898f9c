/*
 * Shows a search bar above a suggestions fragment and hands the chosen search back to the calling
 * activity as an Intent of extras with RESULT_OK, or RESULT_CANCELED on back. onCreate connects
 * the fragment's removal, selection and load callbacks and the bar's text, submit and back
 * callbacks to the handlers below. Typed text restarts the fragment's suggestion task. A submitted
 * query or picked suggestion is saved to search history, written into the Search query field,
 * tracked, and then finishes the activity. stringsTyped and autocompleteSuggestions build up
 * across these callbacks and are attached to the suggested_keyword_search event.
 */
package com.norravia.searchsuggestion

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.ParameterHelper
import com.norravia.common.parameter.tracker.autocompleteSuggestions
import com.norravia.common.parameter.tracker.keyword
import com.norravia.common.parameter.tracker.stringTyped
import com.norravia.common.search.Search
import com.norravia.common.util.Tracker
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.searchBarInput
import com.norravia.ui.view.OlxSearchBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class SearchSuggestionActivity : Hilt_SearchSuggestionActivity() {

    companion object {
        const val EXTRA_AUTOSUGGESTION = "autosuggestion"
        const val EXTRA_QUERY = "query"
        const val EXTRA_SUGGESTION_CLICKED = "suggestionClicked"
        const val EXTRA_SEARCH_WITH_HISTORY = "EXTRA_SEARCH_WITH_HISTORY"
        const val EXTRA_SEARCH_WITH_SUGGESTIONS = "EXTRA_SEARCH_WITH_SUGGESTIONS"
        const val EXTRA_SUGGESTED_CATEGORY = "EXTRA_SUGGESTED_CATEGORY"
        const val EXTRA_FILTERS_WERE_RESTORED = "wereFiltersRestored"
        /**
         * Applied as the search bar's maxLength in onCreate.
         */
        private const val SEARCH_QUERY_MAX_LENGTH = 200
    }

    @Inject
    lateinit var historyStorage: HistoryStorage

    @Inject
    lateinit var search: Search

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var viewTypeManager: ViewTypeManager

    @Inject
    lateinit var parameterHelper: ParameterHelper

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var paramFieldsControllerHelper: ParamFieldsControllerHelper

    private lateinit var emptyContainer: ViewGroup
    private lateinit var searchBar: OlxSearchBar
    private lateinit var suggestionsFragment: SuggestionsFragment
    /**
     * Set by trackSuggestedCategory to the last selected param that carries category data, and
     * reset to null when the selected param has none.
     */
    private var redirectCategorySearchParam: SearchParam? = null
    /**
     * Holds every query passed to onQueryTextChanged after the fragment is assigned, in order and
     * with repeats. Nothing here clears it, so it covers the whole activity session.
     */
    internal val stringsTyped = arrayListOf<String>()
    /**
     * Rebuilt on every load, e.g. value "bike" with category id "12" becomes "[bike, 12]", and a
     * missing category gives "[bike, null]".
     */
    internal val autocompleteSuggestions = arrayListOf<String>()

    internal fun onBackClicked() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    internal fun onQueryTextChanged(query: String) {
        // When the fragment property is unassigned, the text is neither searched nor recorded in
        // stringsTyped.
        if (::suggestionsFragment.isInitialized) {
            suggestionsFragment.startTask(query)
            stringsTyped.add(query)
        }
    }

    internal fun onSearchSubmitted(newText: String) {
        // Unlike removal, adding keeps duplicates, so repeated searches each get their own history
        // entry.
        historyStorage.addToSearchHistoryWithDuplicates(newText)
        search.setQueryParameterFieldValue(newText)

        tracker.event("keyword_search") {
            keyword(newText)
            distance()
        }
        // The result and finish run inside lifecycleScope only after setDefaultView returns, so if
        // the scope is cancelled first, no result is set.
        lifecycleScope.launch {
            viewTypeManager.setDefaultView()
            Intent().putExtra(EXTRA_QUERY, newText).let {
                setResult(Activity.RESULT_OK, it)
            }
            finish()
        }
    }

    internal fun onSuggestionRemoved(searchParam: SearchParam) {
        val query = searchParam.value
        // An empty value skips both the removal and the refresh. Otherwise the task is rerun with
        // the bar's current text so the list drops the removed entry.
        if (query.isNotEmpty()) {
            historyStorage.removeFromSearchHistory(query)
            searchBar.text?.let {
                suggestionsFragment.startTask(it)
            }
        }
    }

    /**
     * Order matters: trackSuggestions fills the result Intent's extras before history, the query
     * field and setResult are applied.
     */
    private fun onSuggestionSelected(searchParam: SearchParam) {
        val query = searchParam.value

        val data = Intent()
        trackSuggestions(searchParam, data, query)

        historyStorage.addToSearchHistoryWithDuplicates(query)

        search.setQueryParameterFieldValue(query)

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    internal fun onSuggestionsLoaded(params: List<SearchParam>) {
        // The empty-state view shows only when the loaded list has no entries.
        emptyContainer.isVisible = params.isEmpty()
        autocompleteSuggestions.clear()
        params.map {
            // Removable params are left out of the autocomplete record, while every other param is
            // recorded.
            if (!it.removable) {
                autocompleteSuggestions.add("[${it.value}, ${it.categoryData?.id}]")
            }
        }
    }

    private fun trackSuggestedCategory(searchParam: SearchParam, data: Intent) {
        val suggestedCategoryId = searchParam.categoryData

        // The category object itself is put in the result. The most-viewed update and the event
        // also need a non-null id.
        if (suggestedCategoryId != null) {
            redirectCategorySearchParam = searchParam
            data.putExtra(EXTRA_SUGGESTED_CATEGORY, suggestedCategoryId)

            suggestedCategoryId.id?.let {
                historyStorage.addToMostViewedCategories(it, "")
                tracker.event("category_search_suggested") {
                    categoryId(searchParam.categoryData?.id)
                }
            }
        } else {
            redirectCategorySearchParam = null
        }
    }

    private fun trackSuggestedKeywordSearch(
        adPosition: Int,
        keyword: String,
        searchBarInput: String,
        categoryId: String?
    ) {
        tracker.event("suggested_keyword_search") {
            adPosition(adPosition)
            keyword(keyword)
            searchBarInput(searchBarInput)
            distance()
            stringTyped(stringsTyped)
            autocompleteSuggestions(autocompleteSuggestions)
            // A null or empty id falls back to category() with no argument instead of categoryId.
            if (categoryId.isNullOrEmpty()) {
                category()
            } else {
                categoryId(categoryId)
            }
        }
    }

    private fun trackRestoredKeywordSearch(keyword: String, adPosition: Int) {
        tracker.event("restored_keyword_search") {
            distance()
            params()
            keyword(keyword)
            adPosition(adPosition)
        }
    }

    private fun trackSuggestions(searchParam: SearchParam, data: Intent, query: String) {
        trackSuggestedCategory(searchParam, data)

        // History picks restore saved filters and send restored_keyword_search. All other picks
        // send suggested_keyword_search with the text originally typed.
        if (searchParam.searchParamType == SearchParam.SearchParamType.HISTORY_SEARCH) {
            data.putExtra(EXTRA_SEARCH_WITH_HISTORY, true)
            val historyParams = historyStorage.getSearchParamsForQuery(query)

            // Filters are restored only when history holds params for this query with a filter
            // count above zero. The map is copied before being handed to the fields controller.
            if (historyParams != null && parameterHelper.getFiltersCount(historyParams) > 0) {
                val searchParamsFiltered = LinkedHashMap(historyParams)
                val categoryIdValue =
                    searchParamsFiltered["category_id"]?.value

                // The stored category_id, when present, also bumps that category in most-viewed
                // categories.
                if (categoryIdValue != null) {
                    historyStorage.addToMostViewedCategories(categoryIdValue, "")
                }
                paramFieldsControllerHelper.currentParamFieldsController
                    .setSearchFields(searchParamsFiltered)
                data.putExtra(EXTRA_FILTERS_WERE_RESTORED, true)
            }
            trackRestoredKeywordSearch(query, searchParam.position)
        } else {
            data.putExtra(EXTRA_SEARCH_WITH_SUGGESTIONS, true)
            trackSuggestedKeywordSearch(
                searchParam.position,
                query,
                searchParam.originalQuery,
                searchParam.categoryData?.id
            )
        }
        // Both branches end with these extras, so every selection result has the query,
        // autosuggestion false and suggestionClicked true.
        data.putExtra(EXTRA_QUERY, query)
            .putExtra(EXTRA_AUTOSUGGESTION, false)
            .putExtra(EXTRA_SUGGESTION_CLICKED, true)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.olx_searchsuggestion_activity)

        emptyContainer = findViewById(R.id.emptyContainer)

        // The cast throws if the layout holds no SuggestionsFragment under this id.
        val outerSuggestionsFragment = supportFragmentManager.findFragmentById(R.id.suggestionsFragment) as SuggestionsFragment
        suggestionsFragment = outerSuggestionsFragment
        outerSuggestionsFragment.setOnSuggestionRemoved(::onSuggestionRemoved)
        // The callback's second argument is ignored.
        outerSuggestionsFragment.setOnSuggestionSelected { searchParam, _ ->
            onSuggestionSelected(searchParam)
        }
        outerSuggestionsFragment.setOnSuggestionsLoaded(::onSuggestionsLoaded)

        findViewById<OlxSearchBar>(R.id.searchBar).apply {
            backButtonEnabled = true
            searchButtonEnabled = false
            clearButtonEnabled = true
            onQueryTextChanged = this@SearchSuggestionActivity::onQueryTextChanged
            onSearchSubmitted = this@SearchSuggestionActivity::onSearchSubmitted
            onBackClicked = this@SearchSuggestionActivity::onBackClicked
            // Pre-fills the bar with the caller's EXTRA_QUERY, or an empty string when the extra
            // is absent.
            text = intent.getStringExtra(EXTRA_QUERY) ?: ""
            maxLength = SEARCH_QUERY_MAX_LENGTH
            requestFocus()
        }.also {
            searchBar = it
        }
    }

    /**
     * These constants repeat the event-name literals passed to tracker.event in this class, so
     * changing one does not change the other.
     */
    object Names {
        const val EVENT_CATEGORY_SEARCH_SUGGESTED = "category_search_suggested"
        const val EVENT_KEYWORD_SEARCH = "keyword_search"
        const val EVENT_SUGGESTED_KEYWORD_SEARCH = "suggested_keyword_search"
        const val EVENT_POPULAR_KEYWORD_SEARCH = "popular_keyword_search"
        const val EVENT_RESTORED_KEYWORD_SEARCH = "restored_keyword_search"
    }
}
