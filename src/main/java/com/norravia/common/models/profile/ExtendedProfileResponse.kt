/*
 * Decodes an extended profile reply with kotlinx.serialization, where both the data wrapper and
 * its banner may be null.
 */
package com.norravia.common.models.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExtendedProfileResponse(
    val data: Data?,
) {
    @Serializable
    class Data(
        @SerialName("discount_banner")
        val discountBanner: DiscountBanner?,
    ) {
        @Serializable
        class DiscountBanner(
            val value: Int = 0,
            val message: String? = null,
            @SerialName("expire_time")
            val expireTimestamp: Long = 0L,
        )
    }
}
