/*
 * Serializable response model pairing an address with whether an invoice is wanted.
 */
package com.norravia.delivery.checkout.inputpage.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class OptionalAddress(
  val invoiceWanted: Boolean,
  val address: Address
)
