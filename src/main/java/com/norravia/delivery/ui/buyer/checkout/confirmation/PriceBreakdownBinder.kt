/*
 * Turns a price's components into display rows and gives them to the activity's breakdown adapter.
 * Each component gives a localized label from its code, a formatted amount and, if present, a
 * formatted secondary amount. Both amounts use the view model's number format and currency symbol.
 */
package com.norravia.delivery.ui.buyer.checkout.confirmation

import com.norravia.delivery.domain.models.OrderPrices
import com.norravia.delivery.extensions.PriceFormatter
import com.norravia.delivery.utils.PriceBreakdownItem

internal class PriceBreakdownBinder(
    private val activity: CheckoutConfirmationActivity,
) : (OrderPrices.Price) -> Unit {

    override fun invoke(prices: OrderPrices.Price) {
        val breakdown = prices.components.map {
            // A currency missing from the map gives an empty symbol instead of failing. The
            // secondary amount uses the primary amount's currency.
            PriceBreakdownItem(
                label = activity.getString(it.code.label),
                value = PriceFormatter.formatPrice(
                    price = it.price.amount,
                    numberFormat = activity.viewModel.numberFormat,
                    currencySymbol = activity.viewModel.currencyMap[it.price.currency].orEmpty()
                ),
                secondaryValue = it.price.secondaryAmount?.let { secondaryValue ->
                    PriceFormatter.formatPrice(
                        price = secondaryValue,
                        numberFormat = activity.viewModel.numberFormat,
                        currencySymbol = activity.viewModel.currencyMap[it.price.currency].orEmpty()
                    )
                }
            )
        }
        activity.priceBreakdownAdapter.setItems(breakdown)
    }
}
