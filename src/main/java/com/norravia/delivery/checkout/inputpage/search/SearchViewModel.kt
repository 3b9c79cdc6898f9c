/*
 * Keeps the search query in SavedStateHandle and exposes it as a flow to a SearchController, whose
 * state the UI observes. search() and clearSearch() only write the query key. The controller
 * reacts to each emitted query and calls the supplied search function with the fulfillment id,
 * which is read once at construction. Before each such call, the wrapper records a search click
 * tracking event with this view model's touch point.
 */
package com.norravia.delivery.checkout.inputpage.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

abstract class SearchViewModel<T>(
    coroutineScope: CloseableCoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    private val search: suspend (fulfillmentId: String, query: String) -> Result<List<T>>,
    private val trackingHelper: TrackingHelper,
    private val trackingTouchPoint: String
) : ViewModel(viewModelScope = coroutineScope) {

    /**
     * The fulfillment id must already be in saved state under ARG_FULFILLMENT_ID, or construction
     * throws IllegalStateException.
     */
    private val fulfillmentId = savedStateHandle.get<String>(ARG_FULFILLMENT_ID)
        ?: error("Required value was null.")

    /**
     * The flow starts at null, and filterNotNull drops that null, so the controller receives
     * nothing until search or clearSearch stores a string.
     */
    private val query: Flow<String> = savedStateHandle.getStateFlow<String?>(QUERY, null).filterNotNull()

    private val searchController: SearchController<T> =
        SearchController(
            coroutineScope = coroutineScope,
            query = query,
            search = {
                trackingHelper.handleTrackingEvent(
                    TrackingEvent(
                        Click.SEARCH,
                        mapOf(TrackingParameter.TOUCH_POINT_BUTTON to trackingTouchPoint)
                    )
                )
                search.invoke(fulfillmentId, it)
            }
        )

    val state: StateFlow<SearchState<T>> = searchController.state

    /**
     * This stores an empty string rather than null, so the controller receives "" as a query
     * instead of having it filtered out.
     */
    fun clearSearch() {
        savedStateHandle[QUERY] = ""
    }

    fun search(query: String) {
        savedStateHandle[QUERY] = query
    }

    companion object {
        private const val QUERY = "query"
    }
}
