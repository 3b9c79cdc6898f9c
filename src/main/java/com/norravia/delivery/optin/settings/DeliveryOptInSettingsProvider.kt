package com.norravia.delivery.optin.settings

import com.norravia.delivery.optin.Price
import kotlinx.coroutines.flow.Flow

/**
 * Pay&Ship opt-in settings and the eligibility check of a listing against them (bound optionally:
 * DeliveryOptInSingletonModule).
 */
interface DeliveryOptInSettingsProvider {

    fun getOptInSettings(): Flow<OptInSettings>

    fun isEligibleForPayAndShip(settings: OptInSettings, categoryId: String, listingPrice: Price): Boolean
}
