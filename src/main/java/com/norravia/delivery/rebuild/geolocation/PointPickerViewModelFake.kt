/*
 * Builds a working PointPickerViewModelImpl without dependency injection, using tracking factories
 * whose events and pages do nothing, a Polish locale and a fresh coroutine scope. A
 * SavedStateHandle is pre-filled with sample geo-search parameters under the same key the
 * implementation reads, so its required parameter lookup succeeds.
 */
package com.norravia.delivery.rebuild.geolocation

import androidx.lifecycle.SavedStateHandle

import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEvent
import com.norravia.delivery.rebuild.geolocation.tracking.TrackPage
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.tracking.DefaultTrackingSpec
import com.norravia.delivery.rebuild.publicApi.tracking.UserType

import java.util.Locale

import kotlin.coroutines.EmptyCoroutineContext

internal fun PointPickerViewModelFake(): PointPickerViewModel = PointPickerViewModelImpl(
    coroutineScope = CloseableCoroutineScope(EmptyCoroutineContext),
    trackEventFactory = { TrackEvent { } },
    trackPageFactory = { TrackPage { } },
    locale = Locale("pl", "PL"),
    savedStateHandle = SavedStateHandle(
        mapOf(
            "arg_point_picker_params" to pointPickerParams(),
        )
    ),
)

/**
 * Sample parameters: seller-confirmation flow tracked as a buyer, empty UTM source and client
 * token, and search bounds limited to Poland; the tracking spec reuses the same flow value.
 */
private fun pointPickerParams() : PointPickerGeoSearchParams{
    val flow = Flow.SellerConfirmation
    val userType = UserType.Buyer
    return PointPickerGeoSearchParams(
        flow = flow,
        utmSource = "",
        clientToken = "",
        configVariant = "any",
        searchShipmentsGeoBounds = LocationBounds.poland,
        trackingSpec = DefaultTrackingSpec(
            flow = flow,
            userType = userType,
            providerSpecs = listOf(),
            trackingExtras = mapOf(),
        )
    )
}
