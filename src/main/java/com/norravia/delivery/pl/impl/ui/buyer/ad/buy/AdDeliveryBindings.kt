/*
 * Data-binding adapters that render a DeliveryCost onto TextViews, one as a line-per-operator list
 * and one as the lowest pre-discount price sentence.
 */
package com.norravia.delivery.pl.impl.ui.buyer.ad.buy

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.norravia.delivery.pl.impl.extensions.toCurrency
import com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator
import com.norravia.ui.R
import java.text.NumberFormat

@BindingAdapter(value = ["textAvailableOperators"])
fun TextView.setTextAvailableOperators(deliveryCost: DeliveryCost?) {
    // Operators are ordered by their position order before labelling, so list order does not
    // depend on the input; a null cost gives empty text.
    val availableOperatorsString = deliveryCost?.operators
        ?.sortedBy {
            DeliveryOperator.getOperatorPositionOrder(it)
        }
        ?.joinToString("\n") { operator ->
            DeliveryOperator.getOperatorLabel(operator)
        }.orEmpty()
    text = availableOperatorsString
}

@BindingAdapter(value = ["numberFormat", "deliveryCost"])
fun TextView.setTextLowestPriceBeforeDiscount(
    numberFormat: NumberFormat,
    deliveryCost: DeliveryCost?,
) {
    // A null cost returns without touching the text, so the view keeps whatever it showed before,
    // unlike the operators adapter, which clears.
    deliveryCost ?: return

    // A missing past price clears the text instead of passing null into the format string.
    val priceBeforeDiscount = deliveryCost.lowestPriceBeforeDiscountInPast30Days?.toInt()?.toCurrency(
        numberFormat = numberFormat,
        currency = deliveryCost.currency
    )
    if (priceBeforeDiscount == null) {
        text = ""
        return
    }

    // The format arguments are the operator label first, then the formatted price.
    text = context.getString(
        R.string.lowest_price_in_30_days,
        DeliveryOperator.getOperatorLabel(deliveryCost.operatorWithLowestPriceBeforeDiscountInPast30Days),
        priceBeforeDiscount
    )
}
