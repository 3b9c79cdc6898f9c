package com.norravia.delivery.sectionflow.api.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serializable for decoding responses and Parcelable for passing through Android bundles, so
 * DurationWindow must support both as well.
 */
@Serializable
@Parcelize
data class FlowMetadata(
    /**
     * User-facing duration for which the fulfillment party needs to perform associated confirmation-oriented actions
     * in the flow
     * */
    val confirmationWindow: DurationWindow,
    /**
     * User-facing duration for which the fulfillment party needs to perform associated sending-oriented actions in the
     * flow
     * */
    val sendingWindow: DurationWindow
) : Parcelable
