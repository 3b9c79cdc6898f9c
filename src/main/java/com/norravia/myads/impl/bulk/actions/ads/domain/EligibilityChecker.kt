/*
 * Decides whether a bulk ad can take one bulk action. The ad's category must be in the allowed
 * set. Its price in cents must fall within the min and max of the currency whose type matches the
 * price's currency. Its reposting flag and days to expire must also suit the action. Categories,
 * currencies and action are fixed at construction, so check can be called for each ad with no
 * further setup.
 */
package com.norravia.myads.impl.bulk.actions.ads.domain

import com.norravia.delivery.optin.bulk.model.OptInData
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdAction
import com.norravia.myads.impl.bulk.models.MyAdBulk
import java.math.BigDecimal

internal class EligibilityChecker(
    private val categories: Set<Int>,
    private val currencies: List<OptInData.Currency>,
    private val bulkAdAction: BulkAdAction
) {

    private val centsMultiplier = BigDecimal(100)

    private fun MyAdBulk.hasValidPrice(
        currencies: List<OptInData.Currency>
    ): Boolean {
        val currency = currencies.find { it.type == this.price?.currency }
        // A missing price or value becomes 0 cents, while 12.5 becomes 1250. An ad with no
        // matching currency fails whatever its value.
        val priceValueInCents = this.price?.value?.toBigDecimal()?.multiply(centsMultiplier)
            ?: BigDecimal(0)
        // Both bounds are inclusive, so a price exactly at minValue or maxValue passes.
        return currency != null &&
                priceValueInCents >= currency.minValue &&
                priceValueInCents <= currency.maxValue
    }

    private fun MyAdBulk.isEligible(
        categories: Set<Int>,
        currencies: List<OptInData.Currency>,
        bulkAdAction: BulkAdAction
    ) = categories.contains(this.categoryId) &&
            this.hasValidPrice(currencies) &&
            isEligibleForAction(bulkAdAction)

    private fun MyAdBulk.isEligibleForAction(bulkAdAction: BulkAdAction): Boolean =
        when (bulkAdAction) {
            // Extend needs fewer than 3 days left and no reposting. A null daysToExpire counts as
            // 0, so such an ad qualifies.
            BulkAdAction.Extend ->
                (daysToExpire ?: 0) < EXTEND_ELIGIBILITY_DAYS_TO_EXPIRE && !reposting

            BulkAdAction.AutoExtendEnable ->
                !reposting

            BulkAdAction.AutoExtendDisable ->
                reposting

            // End accepts any ad that passes the category and price checks.
            BulkAdAction.End ->
                true
        }

    fun check(ad: MyAdBulk): Boolean {
        return ad.isEligible(
            categories = this.categories,
            currencies = this.currencies,
            bulkAdAction = this.bulkAdAction
        )
    }

    private companion object {
        const val EXTEND_ELIGIBILITY_DAYS_TO_EXPIRE = 3
    }
}
