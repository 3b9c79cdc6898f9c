/*
 * Specialises the shared SearchViewModel for City results. It supplies SearchCities as the search
 * source and the seller confirmation TrackingHelper, so all query and result handling comes from
 * the base class.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.sectionflow.api.models.response.City
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.delivery.sellerconfirmation.SellerConfirmation
import com.norravia.delivery.checkout.inputpage.search.SearchViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the SavedStateHandle, which for an activity's view model is seeded with the
 * launching Intent's extras, such as arg_fulfillment_id.
 */
@HiltViewModel
internal class CityPickerViewModel @Inject constructor(
    coroutineScope: CloseableCoroutineScope,
    savedStateHandle: SavedStateHandle,
    searchCities: SearchCities,
    @SellerConfirmation trackingHelper: TrackingHelper,
) : SearchViewModel<City>(
    coroutineScope = coroutineScope,
    savedStateHandle = savedStateHandle,
    search = searchCities,
    trackingHelper = trackingHelper,
    trackingTouchPoint = "delivery_purchase_city"
)
