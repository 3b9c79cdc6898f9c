/*
 * Kotlinx-serializable response model holding optional brand and country metadata plus a list of
 * seller entries, with fields left null when absent.
 */
package com.norravia.common.misc.sellerreputation.feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackInfoResponse(
    val meta: Meta? = null,
    val body: List<Content>? = null,
) {
    @Serializable
    data class Meta(
        val brand: String? = null,
        val country: String? = null,
    )

    @Serializable
    data class Content(
        @SerialName("id")
        val sellerId: Long? = null,
     )
}
