/*
 * Wraps a PriceComposite under lineItems for kotlinx serialization.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SellerConfirmationPayload(
    val lineItems: PriceComposite,
)
