package com.syletia.posting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Delivery related details of the ad.
 *
 * @property rock Delivery offer details of the ad.
 */
@Serializable
data class Delivery(
    val rock: Rock? = null
) {
    /**
     * @param offerId Delivery offer id.
     * @param active If `true` then delivery is enabled.
     */
    @Serializable
    data class Rock(
        @SerialName("offer_id")
        val offerId: String? = null,
        val active: Boolean? = null
    ) {
        /**
         * Both fields default to null, so a missing offer_id or active key decodes without error.
         */
        companion object
    }

    /**
     * Empty companion object allows extension members on Delivery.
     */
    companion object
}
