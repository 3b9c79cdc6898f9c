/*
 * Wires the service-point text search into the shared SearchScreen and gives it a design-time
 * preview. The preview builds the view model with a saved state that holds a fulfillment id and
 * with a SearchServicePoints stub, so the screen renders without a real backend.
 * PointPickerTextSearch passes SearchScreen the view model, a mapper from ServicePoint to a search
 * result and the pickup-point string resources.
 */
package com.norravia.delivery.rebuild.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.rebuild.fakeServicePoints
import com.norravia.delivery.rebuild.publicApi.SearchServicePoints
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.text.search.SearchScreen
import com.norravia.delivery.rebuild.toSearchResult
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import kotlinx.coroutines.Dispatchers

@Preview
@Composable
fun PointPickerSearchResultsPreview() {
    val viewModel = PointPickerTextSearchViewModel(
        coroutineScope = CloseableCoroutineScope(Dispatchers.Main.immediate),
        savedStateHandle = SavedStateHandle(mapOf("arg_fulfillment_id" to "id")),
        searchServicePoints = object : SearchServicePoints {
            // The stub ignores both the fulfillment id and the query and always succeeds with the
            // same fake list.
            override suspend operator fun invoke(
                fulfillmentId: String,
                query: String
            ): Result<List<ServicePoint>> {
                return Result.success(
                    fakeServicePoints
                )
            }
        }
    )
    OlxTheme {
        // The cancel callback does nothing here.
        PointPickerTextSearch(viewModel) {}
    }
}

@Composable
fun PointPickerTextSearch(
    viewModel: PointPickerTextSearchViewModel,
    onCancelClick: () -> Unit,
) {
    SearchScreen(
        viewModel = viewModel,
        toSearchResult = ServicePoint::toSearchResult,
        onCancelClick = onCancelClick,
        errorMessage = R.string.dlv_citypicker_pickup_point_error,
        initialMessage = R.string.dlv_citypicker_pickup_point_initial,
        noResultsMessage = R.string.dlv_citypicker_pickup_point_no_matches,
        resultHeader = R.string.dlv_citypicker_pickup_point_result_header,
        queryPlaceholder = R.string.dlv_service_point_search_hint,
    )
}
