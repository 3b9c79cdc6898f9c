/*
 * Shows a swipeable two-page picker whose pages are the list picker and the map picker. Each page
 * gets its own state and callbacks, passed through unchanged from the caller. The caller owns
 * `pagerState`, so the visible page is whatever that state says, and the page count comes from it
 * too. Page numbers are matched against `PointPickerTab` indices, so the tab enum and this pager
 * must agree.
 */
package com.norravia.delivery.rebuild.geolocation.ui

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.norravia.delivery.rebuild.geolocation.list.ListPointPicker
import com.norravia.delivery.rebuild.geolocation.list.ListState
import com.norravia.delivery.rebuild.geolocation.list.NearbyPoint
import com.norravia.delivery.rebuild.geolocation.map.MapPointPicker
import com.norravia.delivery.rebuild.geolocation.map.MapState
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsState
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.ServicePoint

@Composable
internal fun PointPickerPager(
    pagerState: PagerState,
    flow: Flow,

    listState: ListState,
    onListNearbyPointClick: (NearbyPoint) -> Unit,

    mapState: MapState,
    servicePointDetailsState: ServicePointDetailsState,
    onMapRetryFetchServicePoints: () -> Unit,
    onMapServicePointClick: (ServicePoint) -> Unit,
    onClearServicePointSelection: () -> Unit,
    onServicePointConfirmed: () -> Unit
) {
    // The lambda is called once per page number the pager lays out. Any number other than 0 or 1
    // matches no branch and draws an empty page.
    HorizontalPager(state = pagerState) { page ->
        when (page) {
            // Page 0 (`List.index`) is the list picker, which gets `flow` and reports a picked
            // nearby point through `onListNearbyPointClick`.
            PointPickerTab.List.index -> {
                ListPointPicker(
                    flow = flow,
                    listState = listState,
                    onSelectNearbyPoint = onListNearbyPointClick
                )
            }
            // Page 1 (`Map.index`) is the map picker, which takes the retry, click, clear and
            // confirm callbacks.
            PointPickerTab.Map.index -> {
                MapPointPicker(
                    mapState = mapState,
                    servicePointDetailsState = servicePointDetailsState,
                    onRetryFetchServicePoints = onMapRetryFetchServicePoints,
                    onServicePointClick = onMapServicePointClick,
                    onClearServicePointSelection = onClearServicePointSelection,
                    onConfirmServicePoint = onServicePointConfirmed
                )
            }
        }
    }
}
