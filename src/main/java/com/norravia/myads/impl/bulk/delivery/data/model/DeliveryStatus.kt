/*
 * Represents bulk delivery progress; each state carries total, completed and failed counts, and
 * finished deliveries add rejected-ad details.
 */
package com.norravia.myads.impl.bulk.delivery.data.model

sealed class DeliveryStatus(
    val counters: Counters
) {
    data class Counters(
        val total: Int,
        val completed: Int,
        val failed: Int,
    )

    class InProgress(counters: Counters) : DeliveryStatus(counters)

    class Completed(
        counters: Counters,
        val rejectedFileName: String,
        val rejectedAdsUrl: String,
    ) : DeliveryStatus(counters)
}
