/*
 * Serializable wrapper whose only field is the list of cost entries.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.Serializable

@Serializable
internal data class AdCostsResponseData(
    val costs: List<Cost>
)
