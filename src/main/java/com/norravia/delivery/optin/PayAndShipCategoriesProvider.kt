package com.norravia.delivery.optin

/**
 * Ids of the categories in which sellers may opt in to pay-and-ship delivery.
 */
interface PayAndShipCategoriesProvider {
    suspend fun getCategories(): List<Int>
}
