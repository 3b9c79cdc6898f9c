/*
 * Pairs an address with an invoiceWanted flag, and serializes both as one object.
 */
package com.norravia.delivery.returns.invoice.data.model

import com.norravia.delivery.returns.model.Address
import kotlinx.serialization.Serializable

@Serializable
internal data class OptionalAddress(val invoiceWanted: Boolean, val address: Address)
