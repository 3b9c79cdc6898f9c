/*
 * Cost variant wrapping one Price, serialized polymorphically under the SAFE_DEAL type name.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SAFE_DEAL")
data class SafeDealCost(
    val price: Price
) : Cost
