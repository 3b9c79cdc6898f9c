/*
 * A Cost variant holding one price, serialized under the ITEM_PRICE tag.
 */
package com.norravia.delivery.checkout.adpage.data

import com.norravia.delivery.sectionflow.data.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ITEM_PRICE")
data class ItemCost(
    val price: Price,
): Cost
