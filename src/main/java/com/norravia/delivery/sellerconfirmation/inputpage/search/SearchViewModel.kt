/*
 * Drives a search screen: search(query) and clearSearch() only write the query into
 * SavedStateHandle, which republishes it as a flow feeding SearchController. When the controller
 * invokes its lambda with a query, a search-click tracking event is sent with the configured touch
 * point, then the injected search function runs with the fulfillment id read at construction.
 * state exposes the controller's state, and keeping the query in the handle lets it survive
 * process recreation.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import kotlinx.coroutines.flow.filterNotNull

internal abstract class SearchViewModel<T>(
    coroutineScope: CloseableCoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    private val search: suspend (fulfillmentId: String, query: String) -> Result<List<T>>,
    private val trackingHelper: TrackingHelper,
    private val trackingTouchPoint: String
) : ViewModel(coroutineScope) {

    /**
     * Construction fails with IllegalStateException if the arguments lack ARG_FULFILLMENT_ID.
     */
    private val fulfillmentId = checkNotNull(savedStateHandle.get<String>(ARG_FULFILLMENT_ID))
    /**
     * Starts as null, which filterNotNull drops, so nothing reaches the controller until search or
     * clearSearch stores a value.
     */
    private val query = savedStateHandle
        .getStateFlow<String?>(QUERY, null).filterNotNull()

    private val searchController = SearchController(coroutineScope, query) {query ->
        trackingHelper.handleTrackingEvent(
            TrackingEvent(
                click = Click.SEARCH,
                parameters = mapOf(TrackingParameter.TOUCH_POINT_BUTTON to trackingTouchPoint)
            )
        )
        search.invoke(fulfillmentId, query)
    }
    val state = searchController.state

    fun clearSearch() {
        // Empty string rather than null, so the cleared query still passes filterNotNull and
        // reaches the controller.
        savedStateHandle[QUERY] = ""
    }

    fun search(query: String) {
        savedStateHandle[QUERY] = query
    }

    companion object {
        private const val QUERY = "query"
    }
}
