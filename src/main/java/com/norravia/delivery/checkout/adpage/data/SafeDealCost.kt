/*
 * A Cost variant holding one Price, tagged SAFE_DEAL when a Cost is serialized polymorphically.
 */
package com.norravia.delivery.checkout.adpage.data

import com.norravia.delivery.sectionflow.data.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SAFE_DEAL")
data class SafeDealCost(
    val price: Price,
) : Cost
