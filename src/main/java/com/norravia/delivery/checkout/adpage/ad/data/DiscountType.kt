/*
 * Wraps one type string in a class that kotlinx.serialization can encode and decode.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.Serializable

@Serializable
data class DiscountType(val type: String)
