/*
 * kotlinx.serialization model holding a list of Cost entries; decoding fails when the costs key is
 * missing.
 */
package com.norravia.delivery.checkout.adpage.data

import kotlinx.serialization.Serializable

@Serializable
data class AdCostsResponseData(
    val costs: List<Cost>
)
