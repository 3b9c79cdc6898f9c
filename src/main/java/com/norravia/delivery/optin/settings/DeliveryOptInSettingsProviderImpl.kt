/*
 * Exposes opt-in settings as a flow by converting each value from the injected
 * OptInSettingsProvider into OptInSettings, and hands eligibility checks to SettingsHub unchanged.
 */
package com.norravia.delivery.optin.settings

import com.norravia.delivery.optin.Price
import com.norravia.delivery.optin.SettingsHub
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Provides Pay&Ship opt-in settings and eligibility checks.
 */
internal class DeliveryOptInSettingsProviderImpl @Inject constructor(
    private val optInSettingsProvider: OptInSettingsProvider,
) : DeliveryOptInSettingsProvider {

    /**
     * The conversion runs on every upstream emission, so each settings update reaches collectors
     * already mapped.
     */
    override fun getOptInSettings(): Flow<OptInSettings> =
        optInSettingsProvider.getSettings().map { settings -> settings.toOptInSettings() }

    /**
     * Nothing is fetched here; the check uses only the settings object the caller passes in.
     */
    override fun isEligibleForPayAndShip(
        settings: OptInSettings,
        categoryId: String,
        listingPrice: Price,
    ): Boolean =
        SettingsHub.isEligibleForPayAndShip(settings, categoryId, listingPrice)
}
