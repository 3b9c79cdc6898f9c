/*
 * Pairs a delivery method with an optional posting window, which is null by default.
 */
package com.norravia.delivery.returns.domain.model

data class DeliveryOverview(
    val deliveryMethod: DeliveryMethod,
    val postingWindowOverview: PostingWindow? = null
)
