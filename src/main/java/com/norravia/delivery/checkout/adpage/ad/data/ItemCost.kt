/*
 * A Cost holding one Price, serialized under the name ITEM_PRICE.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ITEM_PRICE")
data class ItemCost(
    val price: Price
) : Cost
