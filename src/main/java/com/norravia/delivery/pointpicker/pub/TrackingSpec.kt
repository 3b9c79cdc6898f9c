/*
 * Parcelable bundle of event names, key-value data and flags that the picker's tracking helpers
 * read.
 */
package com.norravia.delivery.pointpicker.pub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingSpec(
    val trackingEvents: TrackingEvents,
    val trackingData: Map<String, String>,
    val additionalParams: List<TrackingFlag> = emptyList(),
) : Parcelable
