/*
 * Defines a closed set of discount kinds, serialized by the tags CAMPAIGN and REWARD.
 */
package com.norravia.delivery.checkout.adpage.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface Discount {
    @Serializable
    @SerialName("CAMPAIGN")
    data object Campaign : Discount

    @Serializable
    @SerialName("REWARD")
    data object Reward : Discount
}
