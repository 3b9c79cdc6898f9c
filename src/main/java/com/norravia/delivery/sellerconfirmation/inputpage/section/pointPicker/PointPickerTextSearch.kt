/*
 * Renders the pickup-point text search by collecting a view model's search state and passing the
 * query, the results, the callbacks and the string resources to the shared SearchScreen. Typing
 * and clearing go to the view model. Choosing a result and cancelling go to the caller's
 * callbacks. Two previews supply inline view models with fixed MutableStateFlow state and
 * do-nothing actions, one for the initial content and one for a result list.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sectionflow.servicepoint.fakePhraseSearchServicePoints
import com.norravia.delivery.sellerconfirmation.inputpage.search.QueryState
import com.norravia.delivery.sellerconfirmation.inputpage.search.SearchResultsState
import com.norravia.delivery.sellerconfirmation.inputpage.search.SearchScreen
import com.norravia.delivery.sellerconfirmation.inputpage.search.SearchState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun PointPickerTextSearch(
    viewModel: PointPickerTextSearchViewModel,
    onServicePointSelected: (ServicePoint) -> Unit,
    onCancelClick: () -> Unit,
) {
    // Collects only while the lifecycle is at least STARTED, and each new emission recomposes this
    // function with the current query and results.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Each ServicePoint becomes a result row through ServicePoint.toSearchResult, and the
    // pickup-point string resources fill the screen's fixed texts.
    SearchScreen(
        queryState = state.queryState,
        resultsState = state.resultsState,
        trackSearch = viewModel::search,
        trackSearchCleared = viewModel::clearSearch,
        toSearchResult = ServicePoint::toSearchResult,
        onResultSelected = onServicePointSelected,
        onCancelClick = onCancelClick,
        errorMessage = R.string.dlv_citypicker_pickup_point_error,
        initialContentMessage = R.string.dlv_citypicker_pickup_point_initial,
        noMatchesMessage = R.string.dlv_citypicker_pickup_point_no_matches,
        resultsMessage = R.string.dlv_citypicker_pickup_point_result_header,
        hintMessage = R.string.dlv_citypicker_pickup_point_placeholder,
    )
}

@Composable
fun PointPickerInitialContentPreview() = OlxTheme {
    PointPickerTextSearch(
        viewModel = object : PointPickerTextSearchViewModel {
            // This state never changes because search and clearSearch do nothing, so the preview
            // stays on the initial content with an empty query.
            override val state: StateFlow<SearchState<ServicePoint>> =
                MutableStateFlow(
                    SearchState(
                        queryState = QueryState(isSearching = false, query = ""),
                        resultsState = SearchResultsState.InitialContent
                    )
                )

            override fun search(query: String) = Unit

            override fun clearSearch() = Unit
        },
        onServicePointSelected = {},
        onCancelClick = {},
    )
}

@Composable
fun PointPickerSearchResultsPreview() {
    // Unlike the preview above, the view model is built outside OlxTheme; its state holds the
    // query "query", isSearching false and a Success holding fakePhraseSearchServicePoints.
    val viewModel = object : PointPickerTextSearchViewModel {
        override val state: StateFlow<SearchState<ServicePoint>> =
            MutableStateFlow(
                SearchState(
                    queryState = QueryState(isSearching = false, query = "query"),
                    resultsState = SearchResultsState.Success(fakePhraseSearchServicePoints)
                )
            )

        override fun search(query: String) = Unit

        override fun clearSearch() = Unit
    }
    OlxTheme {
        PointPickerTextSearch(
            viewModel = viewModel,
            onServicePointSelected = {},
            onCancelClick = {},
        )
    }
}
