package com.norravia.delivery.rebuild.publicApi.tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the picker tracks: the event names of one flow, the extra fields asked for by flags and the
 * key/value data sent with every event and page view. Parcelable, as it travels inside the picker
 * params.
 */
@Parcelize
data class TrackingSpec(
    val events: TrackingEvents,
    val additionalFlags: List<TrackingFlag>,
    val trackingData: Map<String, String>,
) : Parcelable
