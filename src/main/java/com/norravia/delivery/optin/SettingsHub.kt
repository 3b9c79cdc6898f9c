/*
 * Decides whether a listing may use pay-and-ship and whether a parcel weight fits the configured
 * range. Raw Settings are first converted to OptInSettings. A listing is eligible only if its
 * category is listed and its price kind is allowed by the type constraints. A selling price must
 * also fall within its currency's bounds in cents.
 */
package com.norravia.delivery.optin

import com.norravia.delivery.optin.api.Settings
import com.norravia.delivery.optin.models.Weight
import com.norravia.delivery.optin.settings.OptInPriceType
import com.norravia.delivery.optin.settings.OptInSettings
import com.norravia.delivery.optin.settings.toOptInSettings

object SettingsHub {

    /**
     * A null weight counts as invalid, and so does a settings object with no weight range.
     */
    fun isWeightValid(settings: Settings, weight: Weight?): Boolean {
        return weight
            ?.let { validWeight ->
                settings.getMinMaxWeight()?.contains(validWeight.value)
            }
            ?: false
    }

    fun isEligibleForPayAndShip(
        settings: Settings,
        categoryId: String,
        listingPrice: Price
    ): Boolean = isEligibleForPayAndShip(settings.toOptInSettings(), categoryId, listingPrice)

    fun isEligibleForPayAndShip(
        settings: OptInSettings,
        categoryId: String,
        listingPrice: Price
    ): Boolean {
        // Category ids are compared as strings, so the argument must match the id's toString form.
        if (settings.categories.firstOrNull { it.id.toString() == categoryId } == null) return false
        return when (listingPrice) {
            Price.Budget -> false
            Price.Exchange -> settings.price.typeConstraints
                .contains(OptInPriceType.EXCHANGE)

            Price.Free -> settings.price.typeConstraints
                .contains(OptInPriceType.FREE)

            is Price.Selling -> {
                val typeOK = when (listingPrice) {
                    is Price.Selling.Negotiable -> settings.price.typeConstraints
                        .contains(OptInPriceType.NEGOTIABLE)

                    is Price.Selling.NonNegotiable -> settings.price.typeConstraints
                        .contains(OptInPriceType.SELLING)
                }
                // Only the first constraint whose currency code matches is used, and no match
                // means ineligible. Amounts become cents by truncation, so 12.5 gives 1250, which
                // is then checked against min and max inclusively.
                val currencyOK = settings.price.currencyConstraints
                    .firstOrNull { it.currency == listingPrice.currency.currencyCode }
                    ?.let { constraint ->
                        val cents = (listingPrice.amount * CENTS).toInt()
                        constraint.min <= cents && cents <= constraint.max
                    }
                    ?: false
                return typeOK && currencyOK
            }
        }
    }
}
