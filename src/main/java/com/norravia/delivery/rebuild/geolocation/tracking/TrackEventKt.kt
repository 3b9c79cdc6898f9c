package com.norravia.delivery.rebuild.geolocation.tracking

import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingFlag
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingSpec

/**
 * Creates a [TrackEventFactory] that resolves [TrackingSpec] into a [TrackEvent] using the provided [Tracker].
 *
 * Every event tracked this way gets the tracking data of the [TrackingSpec] and the data requested by its
 * additional flags.
 *
 * @param tracker The tracker that events are delegated to
 */
internal fun TrackEventFactoryImpl(
    tracker: Tracker
): TrackEventFactory = TrackEventFactory { spec ->
    TrackEvent { eventName ->
        tracker.event(eventName) {
            // Spec tracking data is attached to every event before the flag-driven fields.
            extraData(spec.trackingData)
            // Each flag adds its field; flags without a case here add nothing, and a repeated flag
            // is applied again.
            spec.additionalFlags.forEach {
                when (it) {
                    TrackingFlag.UserId -> this.userId()
                    TrackingFlag.SellerType -> this.sellerType()
                    else -> Unit
                }
            }
        }
    }
}
