/*
 * Serializable model pairing a delivery method with an optional posting window, which defaults to
 * null when absent.
 */
package com.norravia.delivery.returns.data.model

import com.norravia.delivery.returns.data.serializer.ApiDeliveryMethodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ApiDeliveryOverview(
    @Serializable(with = ApiDeliveryMethodSerializer::class)
    val deliveryMethod: ApiDeliveryMethod,
    val postingWindowOverview: ApiPostingWindow? = null,
)
