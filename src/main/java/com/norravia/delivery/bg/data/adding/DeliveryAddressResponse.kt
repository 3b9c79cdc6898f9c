/*
 * Serializable id and label, where label can be reassigned after decoding.
 */
package com.norravia.delivery.bg.data.adding

import kotlinx.serialization.Serializable

@Serializable
class DeliveryAddressResponse(
    val id: String? = null,
    var label: String? = null
)
