/*
 * Specializes the generic SearchViewModel for City results by handing it the injected scope, saved
 * state, SearchCities and checkout tracking helper, and adds no logic of its own. Its touch point
 * string equals CityPickerActivity.TOUCH_POINT, so search tracking and selection tracking share
 * one identifier and must be changed together.
 */
package com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.checkout.Checkout
import com.norravia.delivery.checkout.inputpage.search.SearchViewModel
import com.norravia.delivery.sectionflow.api.models.response.City
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class CityPickerViewModel @Inject constructor(
    coroutineScope: CloseableCoroutineScope,
    savedStateHandle: SavedStateHandle,
    searchCities: SearchCities,
    @Checkout trackingHelper: TrackingHelper
    ): SearchViewModel<City>(
        coroutineScope = coroutineScope,
        savedStateHandle = savedStateHandle,
        search = searchCities,
        trackingHelper = trackingHelper,
        trackingTouchPoint = "delivery_purchase_city"
    )
