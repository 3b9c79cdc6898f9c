/*
 * Returns the category ids from the delivery service's opt-in settings, or an empty list if that
 * call throws.
 */
package com.norravia.delivery.optin

import javax.inject.Inject

internal class PayAndShipCategoriesProviderImpl @Inject constructor(
    private val api: DeliveryOptInPublicService
) : PayAndShipCategoriesProvider {
    override suspend fun getCategories(): List<Int> = runCatching {
        api.getOptInSettings().categories.map { it.id }
    }.getOrDefault(emptyList())
}
