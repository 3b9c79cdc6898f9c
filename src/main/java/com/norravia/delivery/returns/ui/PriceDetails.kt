/*
 * Renders a return's price or payment card: a title, an optional online-payment line, then either
 * a per-component price breakdown with a bold total, or a seller text when no price data is given.
 * The price components are looked up by code from the composite and turned into text by the
 * caller's formatter, and only those that exist become rows. The three previews all pass a null
 * composite, so they show the seller-text branch, with and without the payment line.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.returns.details.ui.TitleElementPair
import com.norravia.delivery.returns.model.Price
import com.norravia.delivery.returns.model.PriceCode
import com.norravia.delivery.returns.model.PriceComposite
import com.norravia.delivery.returns.model.getValueByCode
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Only whether paymentType is null matters: the line it enables shows a fixed string resource, not
 * the passed value. formatPrice runs once for each component that exists and once for the total,
 * and only when composite is non-null. The elements map is built even when composite is null, but
 * then every value is null and the filtered map is empty.
 */
@Composable
internal fun PriceDetails(
    modifier: Modifier = Modifier,
    composite: PriceComposite?,
    title: String,
    totalCostText: String,
    paymentType: String? = null,
    formatPrice: (Price) -> String
) {
    // Label resource -> formatted price, keeping only the components that have a price
    val elements = mapOf(
        R.string.sd_returns_confirmation_buyer_refund_payment_back_item to composite?.getValueByCode(
            PriceCode.ITEM_PRICE
        )?.value,
        R.string.sd_returns_confirmation_buyer_refund_payment_back_delivery to composite?.getValueByCode(
            PriceCode.SHIPMENT_PRICE
        )?.value,
        R.string.sd_returns_confirmation_buyer_refund_payment_back_platform_service to composite?.getValueByCode(
            PriceCode.SERVICE_FEE_PRICE
        )?.value,
    ).mapValues { (_, price) -> price?.let { formatPrice(it) } }.filterValues { it != null }

    // The column fills the width and paints the primary background, so the card covers the full
    // width whatever modifier the caller adds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = tokens.global.backgroundGlobalPrimary)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Start,
            style = h4.bold()
                .copy(color = tokens.text.textBrandPrimary)
        )
        // A non-null paymentType, even an empty one, inserts the online-payment line between the
        // title and the prices.
        if (paymentType != null) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.returns_overview_details_online_payment),
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Start,
                style = p4
                    .copy(color = tokens.text.textGlobalSecondary)
            )
        }
        // With a composite, the total row is always drawn, even if none of the three components
        // exists and the breakdown above it is empty.
        if (composite != null) {
            Spacer(modifier = Modifier.height(8.dp))

            // mapOf keeps insertion order, so rows appear as item, delivery, then service fee. For
            // example, if the composite has no shipment price, that entry is filtered out and only
            // the item and service-fee rows are drawn, in that order.
            elements.forEach { (labelRes, value) ->
                TitleElementPair(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
                    title = stringResource(id = labelRes),
                    element = value,
                    style = p3,
                    isHalfBorder = false,
                )
            }
            // total
            TitleElementPair(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                title = totalCostText,
                element = formatPrice(composite.total.value),
                style = p3.bold(),
                isHalfBorder = true,
            )
        } else {  // no price breakdown: seller text instead
            // Without a composite, no formatter call happens, and the seller text takes the
            // breakdown's place. The spacers around it keep the card's height comparable to the
            // priced layout.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = R.string.returns_overview_details_seller_text),
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Start,
                style = p3
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * With no paymentType and no composite, this preview shows only the title and the seller text.
 */
@Preview
@Composable
fun PreviewPriceDetails() {
    OlxTheme {
        PriceDetails(
            composite = null,
            title = "Price details",
            totalCostText = "Total",
            formatPrice = { it.toString() },
        )
    }
}

/**
 * This is the only preview that sets paymentType, so it is the one that shows the online-payment
 * line.
 */
@Preview
@Composable
fun PreviewPaymentDetails() {
    OlxTheme {
        PriceDetails(
            composite = null,
            title = "Payment details",
            totalCostText = "Total",
            paymentType = "Online",
            formatPrice = { it.toString() },
        )
    }
}

/**
 * Its arguments match the first preview's except for the title, so it renders the same layout
 * under a different heading.
 */
@Preview
@Composable
fun PreviewPaymentDetailsWithoutPrice() {
    OlxTheme {
        PriceDetails(
            composite = null,
            title = "Payment details",
            totalCostText = "Total",
            formatPrice = { it.toString() },
        )
    }
}
