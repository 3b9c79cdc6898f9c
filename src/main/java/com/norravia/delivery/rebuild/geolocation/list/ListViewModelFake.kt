/*
 * Builds a ListViewModelImpl with fixed dependencies. Both tracking hooks do nothing, service
 * points always come from FakeFetchNearbyServicePoints, and the text helpers return constants for
 * any input.
 */
package com.norravia.delivery.rebuild.geolocation.list

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEvent
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventWithTouchPoint
import com.norravia.delivery.rebuild.geolocation.tracking.TrackingEvents
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingSpec
import com.norravia.delivery.rebuild.publicApi.tracking.UserType
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The SavedStateHandle is seeded with PointPickerGeoSearchParams under arg_point_picker_params.
 * Each dependency is a lambda that returns the same fixed behavior on every call. The scope uses
 * Dispatchers.Main.immediate, so work started on the main thread runs at once, without being
 * redispatched, and a Main dispatcher must be available.
 */
fun ListViewModelFake() = ListViewModelImpl(
    savedStateHandle = SavedStateHandle(
        mapOf(
            "arg_point_picker_params" to PointPickerGeoSearchParams(
                flow = Flow.Checkout,
                locale = "poczta",
                fulfillment = "fulfillmentId",
                sellerId = "any",
                locationBounds = LocationBounds.poland,
                tracking = TrackingSpec(TrackingEvents(Flow.Checkout, UserType.Buyer), emptyList(), emptyMap())
            )
        )
    ),
    trackEvent = { TrackEvent {} },
    trackEventWithTouchPoint = { TrackEventWithTouchPoint { _, _ -> } },
    fetchNearbyServicePoints = { FakeFetchNearbyServicePoints },
    coroutineScope = CloseableCoroutineScope(EmptyCoroutineContext + Dispatchers.Main.immediate),
    getDeliveryDaysText = { _, _ -> "10:00-15:00" },
    getDistanceText = { _, _ -> 1.0f },
)
