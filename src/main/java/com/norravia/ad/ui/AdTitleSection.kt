/*
 * Builds the Compose title block of an ad screen: an optional inactive-status banner, a row with
 * the date and a view count, the ad title, and an optional price row. AdTitleSection is the public
 * entry point. It decides whether to show the banner, then passes the ad and its arguments to
 * AdTitleHeader, which hands price rendering to RegularAdPriceRow. Nothing is remembered between
 * compositions; every value is read from the Ad, the caller's arguments and composition locals
 * each time.
 */
package com.norravia.ad.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.norravia.ad.ui.widgets.AdDateText
import com.norravia.ad.ui.widgets.AdInactiveStatusSection
import com.norravia.ad.ui.widgets.AdPriceArrangedText
import com.norravia.ad.ui.widgets.AdPriceText
import com.norravia.ad.ui.widgets.AdTitleText
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdStatus
import com.norravia.common.data.openapi.extension.getFormattedDateString
import com.norravia.common.data.openapi.extension.getFormattedPriceConsideringQuantity
import com.norravia.common.data.openapi.extension.isClosed
import com.norravia.common.data.openapi.extension.isPriceArranged
import com.norravia.common.data.openapi.extension.setFormattedPriceLabel
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R

@Composable
private fun AdTitleHeader(
    modifier: Modifier = Modifier,
    ad: Ad,
    dateText: String?,
    views: Int,
    showPrice: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The string is built even when views is zero, but it is shown only when views is
        // positive; the plural form follows the count, so 3 gives "3 " plus the quantity string
        // for 3.
        val viewsText = "$views ${
            LocalContext.current.resources.getQuantityString(
                R.plurals.ad_views,
                views
            )
        }"
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AdDateText(dateText = dateText)
            // With zero or negative views, both the separator and the count are left out, so the
            // row holds only the date.
            if (views > 0) {
                Text(
                    text = "  •  ",
                    style = p5.copy(
                        color = LocalOlxColors.current.olxGrey5
                    )
                )
                Text(
                    text = viewsText,
                    style = p5.copy(
                        color = LocalOlxColors.current.olxGrey5
                    )
                )
            }
        }
        AdTitleText(ad.title)
        if (showPrice) {
            RegularAdPriceRow(ad)
        }
    }
}

/**
 * The dateText default is evaluated at each call with the current context; callers such as the
 * preview can pass a fixed string instead.
 */
@Composable
fun AdTitleSection(
    ad: Ad,
    views: Int,
    showPrice: Boolean,
    modifier: Modifier = Modifier,
    dateText: String? = ad.getFormattedDateString(LocalContext.current, false)
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner sits above the header and appears only while ad.isClosed is true.
        if (ad.isClosed) AdInactiveStatusSection()
        AdTitleHeader(
            ad = ad,
            dateText = dateText,
            views = views,
            showPrice = showPrice
        )
    }
}

/**
 * One preview is rendered for each Boolean the provider supplies, so the layout can be compared
 * with and without the price row.
 */
@Preview(showBackground = true)
@Composable
private fun Preview(
    @PreviewParameter(provider = BooleanPreviewParameterProvider::class) showPrice: Boolean
) {
    OlxTheme {
        val ad = Ad(
            title = "Lorem ipsum keme keme 48 years \n" +
                "shokot at sa chipipay pamentos \n" +
                "klapeypey katagalugan dites Gino daki \n" +
                "ma-kyonget bokot sangkatuts",
            status = AdStatus.OUTDATED
        ).apply { setFormattedPriceLabel("49 999 zł") }
        AdTitleSection(
            ad,
            views = 3,
            showPrice = showPrice,
            dateText = "15 Oct 2021 16:36"
        )
    }
}

@Composable
private fun RegularAdPriceRow(ad: Ad) {
    val context = LocalContext.current
    // The result may be null or empty; then no price text is drawn, but the arranged label below
    // can still appear on its own.
    val priceText = ad.getFormattedPriceConsideringQuantity(context)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!priceText.isNullOrEmpty()) {
            AdPriceText(text = AnnotatedString(priceText))
        }
        // When both conditions hold, the price and the arranged label are drawn side by side,
        // vertically centred.
        if (ad.isPriceArranged(context)) {
            AdPriceArrangedText()
        }
    }
}
