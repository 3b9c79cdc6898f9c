/*
 * Holds one serializable disclaimer: its DisclaimerType and a url string.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class DisclaimerResponse(
    val type: DisclaimerType,
    val url: String
)
