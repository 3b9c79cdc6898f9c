/*
 * Builds trackers that send each event with a touch point, the spec's tracking data and flagged
 * extras. The factory binds the spec once, and each call supplies only the event name and touch
 * point.
 */
package com.norravia.delivery.rebuild.geolocation.tracking

import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingFlag
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingSpec

/**
 * Tracks an event together with a touch point.
 */
fun interface TrackEventWithTouchPoint : (String, String) -> Unit

fun TrackEventWithTouchPointFactoryImpl(tracker: Tracker): TrackEventWithTouchPointFactory = TrackEventWithTouchPointFactory { trackingSpec ->
    TrackEventWithTouchPoint { event, touchPoint ->
        tracker.event(event) {
            touchPointButton(touchPoint)
            extraData(trackingSpec.trackingData)

            // Only the UserId and SellerType flags add data; any other flag is ignored.
            trackingSpec.additionalFlags.forEach {
                when (it) {
                    TrackingFlag.UserId -> userId()
                    TrackingFlag.SellerType -> sellerType()
                    else -> Unit
                }
            }
        }
    }
}
