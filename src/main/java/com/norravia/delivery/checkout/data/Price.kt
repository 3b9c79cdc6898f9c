/*
 * The cents field holds amount divided by 100, so 1999 gives 19.99.
 */
package com.norravia.delivery.checkout.data

import kotlinx.serialization.Serializable

private const val Cents = 100f

@Serializable
data class Price(
    val amount: Int,
    val currency: String
) {
    val cents: Float = amount / Cents
}
