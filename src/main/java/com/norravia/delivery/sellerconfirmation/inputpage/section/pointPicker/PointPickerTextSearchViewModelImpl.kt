/*
 * Binds the pickup-point search contract to the generic SearchViewModel, supplying
 * SearchServicePoints as the fetch function and "pick_up_point" as the location screen alongside
 * the tracking helper. The base class provides all state and behaviour, and this class adds no
 * members. Hilt builds it and injects the @SellerConfirmation TrackingHelper.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.delivery.sellerconfirmation.SellerConfirmation
import com.norravia.delivery.sellerconfirmation.inputpage.search.SearchViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class PointPickerTextSearchViewModelImpl @Inject constructor(
    coroutineScope: CloseableCoroutineScope,
    savedStateHandle: SavedStateHandle,
    searchServicePoints: SearchServicePoints,
    @SellerConfirmation trackingHelper: TrackingHelper,
) : SearchViewModel<ServicePoint>(
    coroutineScope = coroutineScope,
    savedStateHandle = savedStateHandle,
    fetch = searchServicePoints,
    trackingHelper = trackingHelper,
    locationScreen = "pick_up_point"
), PointPickerTextSearchViewModel
