/*
 * Binding adapter that fills a TextView with the lowest-price string built from two bound values.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.norravia.ui.R

@BindingAdapter("lowestPriceInPast30Days", "lowestPriceInPast30DaysOperator")
public fun TextView.setText30DaysLowestPriceForOperator(
    lowestPriceInPast30Days: String?,
    lowestPriceInPast30DaysOperator: String?
) {
    // If either value is null, the view keeps its existing text.
    lowestPriceInPast30Days ?: return
    lowestPriceInPast30DaysOperator ?: return
    // The operator is passed first and the price second, in that order, as the resource's format
    // arguments.
    this.text = context.getString(
        R.string.lowest_price_in_30_days,
        lowestPriceInPast30DaysOperator,
        lowestPriceInPast30Days
    )
}
