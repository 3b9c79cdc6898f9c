/*
 * Checks SettingsHub's two opt-in rules against one fixed Settings: whether an ad's category and
 * price allow the opt-in, and whether a parcel weight fits the shipping operators' limits. The
 * eligible helper only fixes the settings argument, so each eligibility assertion varies nothing
 * but the category id and the Price.
 */
package com.norravia.delivery.optin

import com.norravia.delivery.optin.api.PriceType
import com.norravia.delivery.optin.api.Settings
import com.norravia.delivery.optin.models.Weight
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Test

/** The opt-in's eligibility and weight rules (SettingsHub), which the posting form's opt-in and its submit rest on. */
class SettingsHubRulesTest {

    /**
     * One opted-in category (id 3) with a 2000 weight, PLN bounds of 100 and 500000, two allowed
     * price types, and two operators whose weight ranges overlap only from 500 to 25000. The
     * assertions below treat the PLN bounds as 1 and 5000 in Price amounts, so the bounds are in
     * hundredths.
     */
    private val settings = Settings(
        categories = listOf(Settings.Category(3, Weight(2000), optIn = true)),
        price = Settings.Price(
            currencyConstraint = listOf(Settings.CurrencyConstraint("PLN", max = 500000, min = 100)),
            typeConstraint = listOf(PriceType.SELLING, PriceType.FREE),
        ),
        shipping = listOf(
            Settings.Shipping("inpost", Settings.Logos(""), productConstraint = Settings.ProductConstraint(Settings.WeightConstraint(100, 25000)), title = "InPost"),
            Settings.Shipping("dpd", Settings.Logos(""), productConstraint = Settings.ProductConstraint(Settings.WeightConstraint(500, 30000)), title = "DPD"),
        ),
    )
    private val pln = Currency.getInstance("PLN")

    private fun eligible(categoryId: String, price: Price) = SettingsHub.isEligibleForPayAndShip(settings, categoryId, price)

    @Test
    fun `an ad is eligible only in a listed category, with an allowed price type and a price within its currency's range`() {
        assertEquals(true, eligible("3", Price.Selling.NonNegotiable(pln, 1f)))
        assertEquals(true, eligible("3", Price.Selling.NonNegotiable(pln, 5000f)))
        assertEquals(false, eligible("4", Price.Selling.NonNegotiable(pln, 50f)))
        assertEquals(false, eligible("3", Price.Selling.NonNegotiable(pln, 0.99f)))
        // 5000.5 lands just past 500000 hundredths, as 0.99 lands just under 100, so both ends of
        // the range are exact.
        assertEquals(false, eligible("3", Price.Selling.NonNegotiable(pln, 5000.5f)))
        assertEquals(false, eligible("3", Price.Selling.NonNegotiable(Currency.getInstance("EUR"), 50f)))
        // A negotiable selling price is expected to fail even with a fitting currency and amount.
        assertEquals(false, eligible("3", Price.Selling.Negotiable(pln, 50f)))
        assertEquals(true, eligible("3", Price.Free))
        assertEquals(false, eligible("3", Price.Exchange))
        assertEquals(false, eligible("3", Price.Budget))
    }

    @Test
    fun `a weight is valid only within every operator's range`() {
        // 500 is the larger of the two operator minimums and 25000 the smaller maximum, and both
        // ends count as valid.
        assertEquals(false, SettingsHub.isWeightValid(settings, Weight(499)))
        assertEquals(true, SettingsHub.isWeightValid(settings, Weight(500)))
        assertEquals(true, SettingsHub.isWeightValid(settings, Weight(25000)))
        assertEquals(false, SettingsHub.isWeightValid(settings, Weight(25001)))
        assertEquals(false, SettingsHub.isWeightValid(settings, null))
        // With no operators there is no range at all, so even 1000 is refused rather than allowed
        // by default.
        assertEquals(false, SettingsHub.isWeightValid(settings.copy(shipping = emptyList()), Weight(1000)))
    }
}
