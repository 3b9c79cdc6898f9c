/*
 * Renders a booking summary as three stacked label/value rows built from one
 * SeekerBookingSummaryConfig: selected day count, date range and price per day. Each row gives
 * half its width to a localized label and half to a bold clickable value. Only the dates row
 * receives the config's visibility callback, so tapping its value calls it with false. Taps on the
 * other two rows go to the default no-op lambda.
 */
package com.syletia.services.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.regular
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.syletia.services.impl.ui.seekerbookingcontent.SeekerBookingSummaryConfig

import java.util.Locale

/**
 * Draws one summary row; summaryTitle must be a string resource id because it is resolved with
 * stringResource.
 */
@Composable
private fun SeekerBookingSummarySection(
    summaryTitle: Int,
    summaryResult: String,
    visibilityCallBack: (Boolean) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(tokens.fields.backgroundBrandFieldsDisabled),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both columns use weight 1f, so label and value each take half the row whatever their
        // text length.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(summaryTitle),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                style = regular(p4).copy(color = tokens.text.textGlobalPrimary)
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The click offset is ignored, so a tap anywhere on the value text reports false to
            // the callback.
            ClickableText(
                text = AnnotatedString(summaryResult),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                style = bold(p3).copy(color = tokens.text.textGlobalPrimary),
                onClick = {
                    visibilityCallBack(false)
                }
            )
        }
    }
}

@Composable
fun SeekerBookingSummaryView(
    seekerBookingSummaryConfig: SeekerBookingSummaryConfig
) {
    Box(
        modifier = Modifier
            .padding(
                bottom = 24.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The day count is shown as a bare number with no pluralized unit.
            SeekerBookingSummarySection(
                summaryTitle = R.string.services_booking_number_selected_days,
                summaryResult = seekerBookingSummaryConfig.numberOfDays.toString()
            )
            // Start and end strings are joined as given, so their format comes entirely from the
            // config.
            SeekerBookingSummarySection(
                summaryTitle = R.string.dates,
                summaryResult = seekerBookingSummaryConfig.startDate + " - " + seekerBookingSummaryConfig.endDate,
                visibilityCallBack = seekerBookingSummaryConfig.visibilityCallBack
            )
            SeekerBookingSummarySection(
                summaryTitle = R.string.services_booking_price_per_day,
                summaryResult =
                formatPrice(
                    seekerBookingSummaryConfig.adBookingInfo.adPrice,
                    seekerBookingSummaryConfig.adBookingInfo.adCurrency
                )
            )
        }
    }
}

/**
 * The result is the price to two decimals, a space, then the currency text unchanged.
 */
private fun formatPrice(price: Float, currency: String): String {
    // The decimal separator follows the device locale, so 12.5f with "EUR" becomes "12.50 EUR" in
    // an English locale and "12,50 EUR" in a German one.
    val formattedPrice = String.format(Locale.getDefault(), "%.2f", price)
    return "$formattedPrice $currency"
}
