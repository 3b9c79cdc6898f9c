/*
 * Renders the free-text service point search screen and two design-time previews of it.
 * PointPickerTextSearch reads the SearchState exposed by a PointPickerTextSearchViewModel and
 * passes its query and results parts to SearchScreen. Typing is wired to search, the clear action
 * to clearSearch, and result taps and cancel go back to the caller. Each ServicePoint becomes a
 * list row through toSearchResult. The pickup-point string resources supply the heading, the
 * placeholder and the initial, empty and error texts.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.checkout.DevicePreviews
import com.norravia.delivery.checkout.inputpage.search.ContentInitial
import com.norravia.delivery.checkout.inputpage.search.QueryState
import com.norravia.delivery.checkout.inputpage.search.SearchResultsState
import com.norravia.delivery.checkout.inputpage.search.SearchScreen
import com.norravia.delivery.checkout.inputpage.search.SearchState
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sectionflow.servicepoint.fakePhraseSearchServicePoints
import com.norravia.design.core.compose.NeutralWhite
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.icons.IconsKit
import com.norravia.ui.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
@DevicePreviews
fun PointPickerInitialContentPreview() {
    OlxTheme {
        Box(modifier = Modifier.background(NeutralWhite)) {
            // Shows only the initial-content placeholder on a white background, with no view model
            // involved.
            ContentInitial(painterResource(IconsKit.Outlined.Icon16BrokenMarker))
        }
    }
}

@DevicePreviews
@Composable
fun PointPickerSearchResultsPreview() {
    val searchState = SearchState(
        queryState = QueryState(false, text = "query"),
        resultsState = SearchResultsState.Success(fakePhraseSearchServicePoints),
    )
    // Stub view model whose state is fixed to a successful result list, so the preview renders
    // rows. Its search and clearSearch do nothing, so typing in the preview never changes the
    // list.
    val viewModel = object : PointPickerTextSearchViewModel {
        override val state: StateFlow<SearchState<ServicePoint>> = MutableStateFlow(searchState)
        override fun search(query: String) {}
        override fun clearSearch() {}
    }
    OlxTheme {
        PointPickerTextSearch(
            viewModel = viewModel,
            onServicePointSelected = {},
            onCancelClick = {},
        )
    }
}

@Composable
fun PointPickerTextSearch(
    viewModel: PointPickerTextSearchViewModel,
    onServicePointSelected: (ServicePoint) -> Unit,
    onCancelClick: () -> Unit,
) {
    // Collection runs only while the lifecycle is at least STARTED, so a screen that is not
    // visible stops recomposing on new search states.
    val searchState by viewModel.state.collectAsStateWithLifecycle()

    // Selection and cancel callbacks are forwarded unchanged, so the caller alone decides what
    // picking a point or cancelling does.
    SearchScreen(
        queryState = searchState.queryState,
        resultsState = searchState.resultsState,
        onQueryChanged = { viewModel.search(it) },
        onQueryClearClick = { viewModel.clearSearch() },
        onMapResult = ServicePoint::toSearchResult,
        onResultClick = onServicePointSelected,
        onCancelClick = onCancelClick,
        errorMessage = R.string.dlv_citypicker_pickup_point_error,
        initialContent = R.string.dlv_citypicker_pickup_point_initial,
        emptyContent = R.string.dlv_citypicker_pickup_point_no_matches,
        successHeading = R.string.dlv_citypicker_pickup_point_result_header,
        searchPlaceholder = R.string.dlv_citypicker_pickup_point_placeholder
    )
}
