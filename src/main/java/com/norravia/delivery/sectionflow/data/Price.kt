/*
 * Serializable price whose cents value is amount divided by 100, so 1999 yields 19.99f.
 */
package com.norravia.delivery.sectionflow.data

import kotlinx.serialization.Serializable

private const val Cents = 100f

@Serializable
data class Price(
    val amount: Int,
    val currency: String
) {
    val cents: Float = amount / Cents
}
