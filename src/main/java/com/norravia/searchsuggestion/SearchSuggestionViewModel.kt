/*
 * Turns a typed keyword into a list of search rows, exposed through queryData. queryWithHistory
 * trims the keyword and reads the stored history. Below three characters it publishes the whole
 * history at once. Otherwise it starts a background job that joins matching history, category
 * suggestions and plain query suggestions, in that order. currentJob holds one suggestion job at a
 * time, and each new query cancels the previous one.
 */
package com.norravia.searchsuggestion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.searchsuggestion.data.CategorySuggestion
import com.norravia.searchsuggestion.usecase.QuerySuggestionUseCase
import com.norravia.searchsuggestion.usecase.SearchHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 returns queryData state flow : null in case the initial state
                                empty list combining both history and suggestions
                                list that combines both history and suggestions.
 */

@HiltViewModel
class SearchSuggestionViewModel @Inject constructor(
    private val suggestionUseCase: QuerySuggestionUseCase,
    private val searchHistoryUseCase: SearchHistoryUseCase,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    /**
     * Holds the latest suggestion job, so that the next query, short or long, can cancel it first.
     */
    private var currentJob: Job? = null
    /**
     * Starts as null until the first query is made. After that it holds a list, which can be empty
     * when no history matches and the suggestions are null or invalid.
     */
    private val _queryData = MutableStateFlow<List<SearchParam>?>(null)
    val queryData: StateFlow<List<SearchParam>?> = _queryData

    private fun addCategorySearchParamsFromCategorySuggestions(
        suggestions: List<CategorySuggestion>,
        resultList: MutableList<SearchParam>,
        query: String
    ) {
        // Positions are taken from each item's index within suggestions and start again at zero,
        // not from the current size of resultList.
        resultList.addAll(suggestions.mapIndexed { index, suggestion ->
            suggestion.mapToSearchParam(query, index)
        })
    }

    private fun addSearchParamsFromHistory(
        searchHistory: List<String>,
        query: String,
        resultList: MutableList<SearchParam>
    ) {
        // Numbering continues after the rows already in the list. querySuggestions calls this on
        // an empty list, so numbering starts at 0 there.
        val startIndex = resultList.size
        // Matching is a case-insensitive substring test. History ["Red Shoes", "bag"] with query
        // "shoe" keeps only "Red Shoes", at position 0.
        resultList.addAll(searchHistory.filter { it.contains(query, ignoreCase = true) }
            .mapIndexed { index, s ->
                SearchParam(
                    value = s,
                    originalQuery = query,
                    position = startIndex + index,
                    removable = true,
                    searchParamType = SearchParam.SearchParamType.HISTORY_SEARCH
                )
            })
    }

    private fun addSearchToList(
        suggestions: List<String>,
        resultList: MutableList<SearchParam>,
        query: String
    ) {
        // Unlike history rows, plain suggestions are added without a position or removable flag.
        resultList.addAll(suggestions.map { s ->
            SearchParam(
                value = s,
                originalQuery = query,
                searchParamType = SearchParam.SearchParamType.SUGGESTED_SEARCH
            )
        })
    }

    private fun querySearchHistory(searchHistory: List<String>) {
        // Publishes on the calling thread with no query filter, so every stored entry appears,
        // positioned by its order in history.
        _queryData.value = searchHistory.mapIndexed { index, s ->
            SearchParam(
                value = s,
                position = index,
                removable = true,
                searchParamType = SearchParam.SearchParamType.HISTORY_SEARCH
            )
        }
    }

    private fun querySuggestions(
        query: String,
        searchHistory: List<String>
    ) {
        // Cancelling the previous job before launching keeps an older keyword's job from
        // publishing over a newer one once it is cancelled.
        currentJob?.cancel()
        currentJob = viewModelScope.launch(dispatchers.io) {
            val resultList = mutableListOf<SearchParam>()
            addSearchParamsFromHistory(searchHistory, query, resultList)
            // This call comes after the history rows are built, so history always comes first. A
            // null or invalid response leaves only those history rows.
            val suggestions = suggestionUseCase.execute(query)
            if (suggestions != null && suggestions.isDataValid()) {
                addCategorySearchParamsFromCategorySuggestions(
                    suggestions.categorySuggestions,
                    resultList,
                    query
                )

                addSearchToList(suggestions.querySuggestions, resultList, query)
            }
            // The list is published only once, after every source is gathered, so observers never
            // see a partly built list.
            _queryData.value = resultList
        }
    }

    fun queryWithHistory(unsanitizedKeyword: String) {
        // Because of trimming, "  ab " counts as length 2 and takes the history path.
        val keyword = unsanitizedKeyword.trim()
        val history = searchHistoryUseCase.execute()
        when {
            // With a minimum of 3, "sh" shows the full history and "sho" starts a suggestion
            // query.
            keyword.length < MINIMUM_QUERY_LENGTH -> {
                // Stops a running suggestion job so that its result does not later replace the
                // history list published just below.
                currentJob?.cancel()
                querySearchHistory(history)
            }
            else -> querySuggestions(keyword, history)
        }
    }

    private companion object {
        const val MINIMUM_QUERY_LENGTH = 3
    }
}
