/*
 * Serializable id, title and price, each null when its key is absent.
 */
package com.norravia.delivery.bg.data.adding

import kotlinx.serialization.Serializable

@Serializable
class AdDeliveryResponse(
    val id: String? = null,
    val title: String? = null,
    val price: String? = null
)
