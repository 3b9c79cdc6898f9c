/*
 * Builds a MapViewModelImpl directly, without Hilt, from fixed checkout parameters in a
 * SavedStateHandle, a fetcher that always returns fakeServicePoints and a tracker whose callback
 * does nothing.
 */
package com.norravia.delivery.rebuild.geolocation.map

import androidx.lifecycle.SavedStateHandle

import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEvent
import com.norravia.delivery.rebuild.geolocation.tracking.TrackingEvents
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingSpec
import com.norravia.delivery.rebuild.publicApi.tracking.UserType

import kotlinx.coroutines.Dispatchers

/**
 * The map key must equal the one MapViewModelImpl reads, or its requireNotNull throws at
 * construction; the fetcher factory ignores the flow it is given, and Dispatchers.Main.immediate
 * needs a main dispatcher to exist when a fetch launches.
 */
fun MapViewModelFake() = MapViewModelImpl(
    savedStateHandle = SavedStateHandle(
        mapOf(
            "arg_point_picker_params" to PointPickerGeoSearchParams(
                flow = Flow.Checkout,
                selectedServicePointCode = "poczta",
                publicKey = "fulfillmentId",
                fulfillmentProvider = "any",
                locationBounds = LocationBounds.poland,
                trackingSpec = TrackingSpec(
                    events = TrackingEvents(
                        flow = Flow.Checkout,
                        userType = UserType.Buyer,
                    ),
                    emptyList(),
                    emptyMap()
                )
            )
        )
    ),
    fetchServicePointsFactory = { FakeFetchServicePoints },
    trackEventFactory = { _ -> TrackEvent {} },
    coroutineScope = CloseableCoroutineScope(Dispatchers.Main.immediate)
)
