package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

/**
 * Matched by constant name when decoding, so renaming a constant breaks existing response values.
 */
@Serializable
enum class FulfillmentParty {
    /**
     * User responsible for sending the shipment
     * */
    SENDER,
    /**
     * User responsible for confirming/receiving the shipment
     * */
    RECIPIENT
}
