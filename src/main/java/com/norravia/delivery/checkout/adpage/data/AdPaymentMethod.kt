/*
 * kotlinx.serialization model wrapping one code string, required because it has no default value.
 */
package com.norravia.delivery.checkout.adpage.data

import kotlinx.serialization.Serializable

@Serializable
data class AdPaymentMethod(
    val code: String
)
