/*
 * Builds the real ServicePointDetailsViewModelImpl from canned dependencies, so it runs without
 * network or tracking back ends. The checkout point-picker parameters go into SavedStateHandle
 * under the arg_point_picker_params key. The factories hand back inert tracking objects and a
 * fetcher that succeeds at once. The app scope runs on Dispatchers.Main.immediate with no parent
 * job.
 */
package com.norravia.delivery.rebuild.geolocation.map.details

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.rebuild.fakeServicePoints
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEvent
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventWithTouchPoint
import com.norravia.delivery.rebuild.geolocation.tracking.TrackingEvents
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingSpec
import com.norravia.delivery.rebuild.publicApi.tracking.UserType
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.EmptyCoroutineContext

/**
 * View model wired with no-op tracking, a fixed opening-hours text and a random fake service point.
 */
internal fun ServicePointDetailsViewModelFake() = ServicePointDetailsViewModelImpl(
    savedStateHandle = SavedStateHandle(
        initialState = mapOf(
            "arg_point_picker_params" to
                PointPickerGeoSearchParams(
                    flow = Flow.Checkout,
                    pluginName = "poczta",
                    fulfillmentId = "fulfillmentId",
                    searchPrompt = "any",
                    searchBounds = LocationBounds.poland,
                    tracking =
                        TrackingSpec(
                            events = TrackingEvents(Flow.Checkout, UserType.Buyer),
                            listOf(),
                            mapOf()
                        )
                )
        )
    ),
    trackEvent = {
        TrackEvent { }
    },
    trackEventWithTouchPoint = {
        TrackEventWithTouchPoint { _, _ -> }
    },
    fetchServicePointDetailsFactory = {
        object : FetchServicePointDetails {
            /**
             * Both ids are ignored, including a null servicePointId, so every call returns a
             * successful Result no matter which point was requested.
             */
            override suspend fun invoke(
                fulfillmentId: String,
                servicePointId: String?
            ): Result<ServicePoint> {
                // random() picks a new element on each call, so repeated fetches or retries can
                // show different points. It throws NoSuchElementException if fakeServicePoints is
                // empty.
                return Result.success(fakeServicePoints.random())
            }
        }
    },
    appScope = CloseableCoroutineScope(EmptyCoroutineContext + Dispatchers.Main.immediate),
    formatServicePointHoursToString = { _, _ -> "10:00-15:00" }
)
