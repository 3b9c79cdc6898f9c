/*
 * Hilt-injected view model that reuses the generic SearchViewModel for ServicePoint results and
 * exposes it through PointPickerTextSearchViewModel, so the composable depends only on the
 * interface. This class adds no behaviour of its own and only supplies the base class's
 * dependencies.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.checkout.Checkout
import com.norravia.delivery.checkout.inputpage.search.SearchViewModel
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PointPickerTextSearchViewModelImpl @Inject constructor(
    coroutineScope: CloseableCoroutineScope,
    savedStateHandle: SavedStateHandle,
    searchServicePoints: SearchServicePoints,
    @Checkout trackingHelper: TrackingHelper,
) : SearchViewModel<ServicePoint>(
    coroutineScope = coroutineScope,
    savedStateHandle = savedStateHandle,
    searchServicePoints = searchServicePoints,
    trackingHelper = trackingHelper,
    itemType = "pick_up_point",
), PointPickerTextSearchViewModel
