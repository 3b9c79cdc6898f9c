/*
 * Drives region selection by loading the region list as ViewState and, separately, turning
 * free-text queries into location suggestions. Both run on the io dispatcher in viewModelScope and
 * report through LiveData with postValue. Suggestion searches share one Job field, so a new query
 * cancels the previous search before its own starts.
 */
package pl.velvolin.fragments.location.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.common.coroutines.AppDispatchers
import app.core.common.location.suggestion.SuggestionUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shared.domain.location.usecase.GetRegionsUseCase
import shared.ui.state.ViewState
import pl.velvolin.data.location.BaseLocation
import pl.velvolin.data.location.LocationResult
import pl.velvolin.data.net.responses.RegionsResponse

class SelectRegionViewModel(
        private val appDispatchers: AppDispatchers,
        private val suggestionUseCase: SuggestionUseCase,
        private val getRegionsUseCase: GetRegionsUseCase
) : ViewModel() {

    /**
     * Holds the running suggestion search, and stays null until the first query.
     */
    private var suggestionJob: Job? = null

    private val suggestionsData = MutableLiveData<List<LocationResult>>()
    private val baseLocations = mutableListOf<BaseLocation>()

    private val mutableRegions = MutableLiveData<ViewState<RegionsResponse>>()
    val regionsData: LiveData<ViewState<RegionsResponse>> = mutableRegions

    /**
     * Returns this same list, not a copy, typed only as a read-only List.
     */
    fun getBaseLocations(): List<BaseLocation> {
        return baseLocations
    }

    /**
     * Returns the mutable LiveData, so callers can post suggestions as well as observe them.
     */
    fun getSuggestions(): MutableLiveData<List<LocationResult>> {
        return suggestionsData
    }

    fun getRegions() {
        viewModelScope.launch(context = appDispatchers.io()) {
            mutableRegions.postValue(ViewState.Loading())
            val regionsResponse = getRegionsUseCase.execute()
            mutableRegions.postValue(ViewState.Success(regionsResponse))
        }
    }

    fun queryLocationSuggestion(query: String, isAdding: Boolean) {
        // Only the latest query's suggestions are delivered
        suggestionJob?.cancel()
        suggestionJob = viewModelScope.launch(context = appDispatchers.io()) {
            // When isAdding is false, getSuggestions is used, and when it is true,
            // getSuggestionsForAdding is used; each result item is then wrapped in a
            // LocationResult, keeping its order.
            val suggestions =
                    if (!isAdding) suggestionUseCase.getSuggestions(query)
                    else suggestionUseCase.getSuggestionsForAdding(query)

            suggestionsData.postValue(suggestions.map { LocationResult(it) })
        }
    }
}
