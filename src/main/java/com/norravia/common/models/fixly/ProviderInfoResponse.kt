/*
 * Maps a payload whose new-request count is nested under counters beside isRegistered.
 */
package com.norravia.common.models.fixly

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isRegistered must be present; absent counters becomes a zero-count Counters, but an explicit
 * null stays null.
 */
@Serializable
data class ProviderInfoResponse(
    @SerialName("isRegistered")
    val isRegistered: Boolean,

    @SerialName("counters")
    val counters: Counters? = Counters()
) {
    @Serializable
    data class Counters(
        @SerialName("newRequests")
        val newRequests: Int = 0
    )
}
