/*
 * Serializable delivery record with an optional nested Rock whose offerId is read from and written
 * to the offer_id key.
 */
package com.syletia.posting.models.i2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Delivery(
    val rock: Rock? = null
) {
    @Serializable
    data class Rock(
        @SerialName("offer_id")
        val offerId: String? = null,
        val active: Boolean? = null
    )
}
