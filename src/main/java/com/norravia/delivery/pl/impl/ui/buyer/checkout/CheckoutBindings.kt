/*
 * Data binding adapter that fills a TextView with an operator's lowest pre-discount price from the
 * past 30 days.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.norravia.delivery.pl.impl.domain.models.ServicePointOperator
import com.norravia.ui.R

@BindingAdapter("text30DaysLowestPrice")
fun TextView.setText30DaysLowestPriceForOperator(
    servicePointOperator: ServicePointOperator?
) {
    // A null operator leaves the current text unchanged.
    servicePointOperator ?: return
    this.text = context.getString(
        R.string.operator_lowest_price_in_30_days,
        servicePointOperator.lowestPriceBeforeDiscountInPast30Days
    )
}
