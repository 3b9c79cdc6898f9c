/*
 * Wraps a serialized fulfillment response whose data lists FulfillmentDetails entries.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
data class FulfillmentData(
    val data: List<FulfillmentDetails>
)
