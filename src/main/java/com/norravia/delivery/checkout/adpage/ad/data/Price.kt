/*
 * Serializable money value pairing a Float amount with its currency text.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val amount: Float,
    val currency: String
)
