/*
 * Fetches the opt-in settings and keeps only the ids of their categories. If the call or the
 * mapping throws, it returns an empty list instead of failing.
 */
package com.norravia.delivery.optin.di

import com.norravia.delivery.optin.PayAndShipCategoriesProvider
import com.norravia.delivery.optin.api.DeliveryOptInPublicService
import javax.inject.Inject

class PayAndShipCategoriesProviderImpl @Inject constructor(
    private val api: DeliveryOptInPublicService
) : PayAndShipCategoriesProvider {
    override suspend fun getCategories(): List<Int> {
        return runCatching {
            api.getOptInSettings().categories.map { it.id }
        }.getOrNull() ?: emptyList()
    }
}
