/*
 * Renders the delivery cost row of an ad checkout page: a title label beside the final price, an
 * optional second value holding the original price, and an optional disclaimer text beneath.
 * DeliveryCost builds both price strings from the DeliveryCost data inside remembered blocks. It
 * then passes the original price, disclaimer and productId to DiscountDescription, which picks its
 * text by disclaimer kind. Price formatting and the terms-and-conditions click come from the
 * caller. The four preview functions render the same composable with fake costs and a
 * PriceFormatterPL.
 */
package com.norravia.delivery.checkout.adpage.ad.cost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.delivery.checkout.adpage.fakeDeliveryCostNoDiscount
import com.norravia.delivery.checkout.adpage.fakeDeliveryCostOmnibusBasic
import com.norravia.delivery.checkout.adpage.fakeDeliveryCostOmnibusFull
import com.norravia.delivery.checkout.adpage.fakeDeliveryCostOmnibusOff
import com.norravia.delivery.checkout.adpage.ad.PriceFormatterPL
import com.norravia.delivery.checkout.adpage.ad.SectionDescription
import com.norravia.delivery.checkout.adpage.ad.SectionInlineValue
import com.norravia.delivery.checkout.adpage.ad.SectionInlineValueDiscount
import com.norravia.delivery.checkout.adpage.ad.SectionLabel
import com.norravia.delivery.checkout.adpage.ad.getShipmentMethodLabelResource
import com.norravia.delivery.checkout.adpage.ad.data.DeliveryCost
import com.norravia.delivery.checkout.adpage.ad.data.Disclaimer
import com.norravia.delivery.checkout.adpage.ad.data.Price
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

/**
 * UI tests can find the final price, original price and disclaimer nodes through these tags, so
 * any tests matching on these strings must change with them.
 */
internal const val DELIVERY_COST_FINAL_PRICE_TEST_TAG = "delivery_cost_final_price_test_tag"
internal const val DELIVERY_COST_ORIGINAL_PRICE_TEST_TAG = "delivery_cost_original_price_test_tag"
internal const val DELIVERY_COST_DISCOUNT_DESCRIPTION_TEST_TAG = "delivery_cost_discount_description_test_tag"

/**
 * The formatted text is the price plus an optional asterisk: if formatPrice returns "9.99" and a
 * disclaimer is set, the final price reads "9.99*"; with no disclaimer it reads "9.99".
 */
@Composable
internal fun DeliveryCost(
    cost: DeliveryCost,
    formatPrice: (Price) -> String,
    onTermsAndConditionsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // the final price gets an asterisk when a disclaimer is shown below
    val finalPrice = cost.finalPrice
    // Keyed on finalPrice and disclaimer, so the asterisk follows the disclaimer even when the
    // price itself stays the same.
    val finalPriceText = remember(finalPrice, cost.disclaimer) {
        val suffix = if (cost.disclaimer != null) "*" else ""
        formatPrice(cost.finalPrice) + suffix
    }

    val originalPrice = cost.originalPrice
    // Keyed on originalPrice and disclaimer, so switching disclaimer between kinds with the same
    // original price recomputes the text, including the empty string chosen for null or OmnibusBasic.
    val originalPriceText = remember(originalPrice, cost.disclaimer) {
        // The else branch covers every disclaimer kind other than OmnibusBasic, so OmnibusFull and
        // OmnibusOff both show the formatted original price.
        when (cost.disclaimer) {
            null, is Disclaimer.OmnibusBasic ->
                // no original price is shown in these cases, only the final price
                ""

            else -> formatPrice(cost.originalPrice)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label and the value row each take weight 1f, so they split the available width
        // equally whatever the text lengths.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SectionLabel(
                label = "${stringResource(id = R.string.olx_checkout_ad_delivery_from_title)}",
                modifier = Modifier.weight(1f),
            )

            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SectionInlineValue(
                    value = finalPriceText,
                    modifier = Modifier.testTag(DELIVERY_COST_FINAL_PRICE_TEST_TAG),
                )
                // The original price slot depends on discountType, not on disclaimer. With
                // discountType set but disclaimer null or OmnibusBasic, the slot still renders
                // after the 4.dp spacer, holding the empty string computed above.
                if (cost.discountType != null) {
                    Spacer(modifier = Modifier.width(4.dp))
                    SectionInlineValueDiscount(
                        value = originalPriceText,
                        modifier = Modifier.testTag(DELIVERY_COST_ORIGINAL_PRICE_TEST_TAG),
                    )
                }
            }
        }

        // The description and its 8.dp gap appear only for a non-null disclaimer. A null productId
        // reaches DiscountDescription as an empty shipment method string.
        cost.disclaimer?.let {
            Spacer(modifier = Modifier.height(8.dp))
            // This passes the original price rather than the final one, so the OmnibusFull text
            // quotes the pre-discount amount.
            DiscountDescription(
                price = cost.originalPrice,
                disclaimer = it,
                shipmentMethod = cost.productId ?: "",
                formatPrice = formatPrice,
                onTermsAndConditionsClick = onTermsAndConditionsClick,
                modifier = Modifier.testTag(DELIVERY_COST_DISCOUNT_DESCRIPTION_TEST_TAG),
            )
        }
    }
}

/**
 * Each preview builds its own PriceFormatterPL, passes its format function as formatPrice and uses
 * a no-op click. Only the fake cost differs, covering no discount and the three disclaimer kinds.
 */
@Composable
fun DeliveryCostNoDiscountPreview() {
    val formatter = PriceFormatterPL()

    OlxTheme {
        Surface {
            DeliveryCost(
                cost = fakeDeliveryCostNoDiscount,
                formatPrice = formatter::format,
                onTermsAndConditionsClick = {},
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}

@Composable
fun DeliveryCostOmnibusBasicPreview() {
    val formatter = PriceFormatterPL()

    OlxTheme {
        Surface {
            DeliveryCost(
                cost = fakeDeliveryCostOmnibusBasic,
                formatPrice = formatter::format,
                onTermsAndConditionsClick = {},
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}

@Composable
fun DeliveryCostOmnibusFullPreview() {
    val formatter = PriceFormatterPL()

    OlxTheme {
        Surface {
            DeliveryCost(
                cost = fakeDeliveryCostOmnibusFull,
                formatPrice = formatter::format,
                onTermsAndConditionsClick = {},
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}

@Composable
fun DeliveryCostOmnibusOffPreview() {
    val formatter = PriceFormatterPL()

    OlxTheme {
        Surface {
            DeliveryCost(
                cost = fakeDeliveryCostOmnibusOff,
                formatPrice = formatter::format,
                onTermsAndConditionsClick = {},
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}

/**
 * Chooses the description text from the disclaimer kind alone. Every branch makes the
 * terms-and-conditions string the clickable part and routes taps to onTermsAndConditionsClick.
 */
@Composable
private fun DiscountDescription(
    price: Price,
    disclaimer: Disclaimer,
    shipmentMethod: String,
    formatPrice: (Price) -> String,
    onTermsAndConditionsClick: () -> Unit,
    modifier: Modifier,
) {
    when (disclaimer) {
        is Disclaimer.OmnibusBasic,
        is Disclaimer.OmnibusOff,
        -> {
            // basic and off only show the terms and conditions link
            SectionDescription(
                text = stringResource(id = R.string.olx_checkout_ad_check_terms_and_conditions),
                modifier = modifier,
                clickableText = stringResource(id = R.string.olx_checkout_ad_check_terms_and_conditions),
                onClick = onTermsAndConditionsClick,
            )
        }

        is Disclaimer.OmnibusFull -> {
            // The full text fills its format arguments in this order: the shipment method label
            // resolved from the productId string, the disclaimer's days, then the formatted
            // original price.
            SectionDescription(
                text = stringResource(
                    id = R.string.olx_checkout_ad_omnibus_description_full,
                    stringResource(getShipmentMethodLabelResource(shipmentMethod)),
                    disclaimer.days,
                    formatPrice(price),
                ),
                modifier = modifier,
                clickableText = stringResource(id = R.string.olx_checkout_ad_check_terms_and_conditions),
                onClick = onTermsAndConditionsClick,
            )
        }
    }
}
