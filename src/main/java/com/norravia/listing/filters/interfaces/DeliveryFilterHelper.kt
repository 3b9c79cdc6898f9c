package com.norravia.listing.filters.interfaces

/**
 * What the listing filters ask about delivery: whether it is on, whether it is free, and which
 * categories it serves. An implementation that overrides nothing offers no delivery.
 */
interface DeliveryFilterHelper {

    fun isDeliveryEnabled(): Boolean = false

    fun isFreeDelivery(): Boolean = false

    suspend fun getDeliveryEligibleCategories(): List<Int> = emptyList()
}
