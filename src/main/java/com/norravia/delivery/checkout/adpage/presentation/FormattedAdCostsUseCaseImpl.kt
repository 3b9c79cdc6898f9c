/*
 * Checks that checkout is enabled and that the ad is active and opted in, then fetches the ad's
 * cost entries and turns them into formatted prices plus totals. A single pass over the costs
 * keeps the item, service and delivery formats and adds their amounts into one running total. The
 * result is then built from that total and from the total minus delivery.
 */
package com.norravia.delivery.checkout.adpage.presentation

import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.delivery.checkout.FormattedAdCostsUseCase
import com.norravia.delivery.checkout.FormattedDeliveryCost
import com.norravia.delivery.checkout.FormattedDiscountType
import com.norravia.delivery.checkout.FormattedServiceCost
import com.norravia.delivery.checkout.adpage.data.AdService
import com.norravia.delivery.checkout.adpage.data.DeliveryCost
import com.norravia.delivery.checkout.adpage.data.Discount
import com.norravia.delivery.checkout.adpage.data.ItemCost
import com.norravia.delivery.checkout.adpage.data.ServiceCost
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.flagcontrol.PSFeature
import com.norravia.delivery.sectionflow.data.Price
import com.norravia.delivery.sectionflow.domain.PriceFormatterImpl
import javax.inject.Inject

class FormattedAdCostsUseCaseImpl @Inject constructor(
    private val flagControl: FlagControl,
    private val adService: AdService,
    private val adCostsUseCase: AdCostsUseCase,
    private val priceFormatter: PriceFormatterImpl
) : FormattedAdCostsUseCase {

    /**
     * Asks the formatter for exactly two fraction digits, so every price in the result is shown
     * with cents.
     */
    private fun Price.formatWithCents() =
        priceFormatter.format(
            price = this,
            minFractionDigits = 2,
            maxFractionDigits = 2
        )

    private fun Discount.toFormattedDiscount() = when (this) {
        is Discount.Reward -> FormattedDiscountType.REWARD
        is Discount.Campaign -> FormattedDiscountType.CAMPAIGN
    }

    /**
     * Throws if [PSFeature.Checkout] is disabled or ad is inactive or user didn't opted in service
     * @throws IllegalStateException
     */
    override suspend fun assertAvailableThenFetchAndFormatAdCosts(adId: Int): FormattedAdCosts {

        // Both checks throw IllegalStateException before any cost is fetched, so a disabled
        // feature or an inactive ad never reaches the cost lookup.
        check(flagControl.getFeatureFlagControl(PSFeature.Checkout).isEnabled)

        check(adService.getAdPurchaseDetails(adId).data.activeAndOptIn)

        val adCost = adCostsUseCase.fetchAdCosts(adId = adId)

        // Only an ItemCost sets the currency, so service and delivery amounts are added to the
        // total on the assumption that they share the item's currency.
        var totalCurrency = ""
        var totalAmount = 0
        var itemFormatted: String? = null
        var serviceFormatted: FormattedServiceCost? = null
        var deliveryFormatted: FormattedDeliveryCost? = null
        var discountedDelivery: Price? = null

        // If a cost type appears more than once, the last one's formatted price is kept, but every
        // amount is still added to the total.
        adCost.forEach { cost ->
            when (cost) {
                is ItemCost -> {
                    itemFormatted = cost.price.formatWithCents()
                    totalAmount += cost.price.amount
                    totalCurrency = cost.price.currency
                }

                is ServiceCost -> {
                    val formatted = cost.price.formatWithCents()
                    val originalFormatted = cost.originalPrice.formatWithCents()
                    val discountType = cost.discountType?.toFormattedDiscount()
                    // The total gets the final price, while originalPrice is only shown so a
                    // discount can be displayed next to it.
                    serviceFormatted = FormattedServiceCost(
                        finalPrice = formatted,
                        originalPrice = originalFormatted,
                        discountType = discountType
                    )
                    totalAmount += cost.price.amount
                }

                is DeliveryCost -> {
                    val formatted = cost.finalPrice.formatWithCents()
                    val originalFormatted = cost.originalPrice.formatWithCents()
                    val discountType = cost.discountType?.toFormattedDiscount()
                    deliveryFormatted = FormattedDeliveryCost(
                        finalPrice = formatted,
                        originalPrice = originalFormatted,
                        discountType = discountType
                    )
                    // This is kept only to take the delivery amount out of the total again. It
                    // stays null when there is no DeliveryCost.
                    discountedDelivery = cost.finalPrice
                    totalAmount += cost.finalPrice.amount
                }

                // Safe deal and unnamed costs are neither shown here nor added to the total.
                else -> Unit
            }
        }

        // Total without the delivery cost, only when a delivery cost is present
        val totalBeforeDiscountFormatted =
            discountedDelivery?.let {
                // Example: item 100, service 20 and delivery 30 give a total of 150, and 150 minus
                // 30 gives 120 here.
                Price(
                    totalAmount - it.amount,
                    totalCurrency
                ).formatWithCents()
            }
        // The total is always formatted. With no item, service or delivery cost it is 0 with the
        // initial empty currency.
        return FormattedAdCosts(
            itemPrice = itemFormatted,
            servicePrice = serviceFormatted,
            deliveryPrice = deliveryFormatted,
            totalPrice = Price(totalAmount, totalCurrency).formatWithCents(),
            totalPriceMinusDelivery = totalBeforeDiscountFormatted
        )
    }
}
