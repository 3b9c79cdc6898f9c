/*
 * Serializable holder pairing a Boolean invoiceWanted flag with an Address; both fields are
 * required when decoding.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OptionalAddress(
    val invoiceWanted: Boolean,
    val address: Address
)
