/*
 * Sealed set of discount kinds, each a singleton object whose SerialName is its serialized type
 * name.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface Discount {
    @Serializable
    @SerialName("CAMPAIGN")
    object Campaign : Discount

    @Serializable
    @SerialName("REWARD")
    object Reward : Discount

    companion object
}
