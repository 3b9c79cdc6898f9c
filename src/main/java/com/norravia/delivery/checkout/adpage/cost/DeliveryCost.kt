/*
 * Renders a delivery cost block: a title beside the final price and, when a discount applies, an
 * original price slot plus a description chosen by discount type and disclaimer. DeliveryCost
 * formats both prices through remember, lays them out in a row, and then hands the cost to
 * DiscountDescription. DiscountDescription sends Campaign discounts that have a disclaimer to
 * OmnibusDiscountDescription and sends Reward discounts to RewardDiscount. All price text comes
 * from the caller's formatPrice lambda, and every description link reports through the single
 * onDescriptionLinkClick callback. Four previews render fixed fake costs in default and night
 * modes.
 */
package com.norravia.delivery.checkout.adpage.cost

import android.content.res.Configuration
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.checkout.adpage.getShipmentMethodLabelResource
import com.norravia.delivery.checkout.adpage.data.DeliveryCost
import com.norravia.delivery.checkout.adpage.data.Disclaimer
import com.norravia.delivery.checkout.adpage.data.Discount
import com.norravia.delivery.checkout.adpage.presentation.fakeDeliveryCostNoDiscount
import com.norravia.delivery.checkout.adpage.presentation.fakeDeliveryCostOmnibusBasic
import com.norravia.delivery.checkout.adpage.presentation.fakeDeliveryCostOmnibusFull
import com.norravia.delivery.checkout.adpage.presentation.fakeDeliveryCostOmnibusOff
import com.norravia.delivery.checkout.adpage.section.SectionDescription
import com.norravia.delivery.checkout.adpage.section.SectionInlineValue
import com.norravia.delivery.checkout.adpage.section.SectionInlineValueDiscount
import com.norravia.delivery.checkout.adpage.section.SectionLabel
import com.norravia.delivery.sectionflow.data.Price
import com.norravia.delivery.sectionflow.domain.PriceFormatterPL
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

/**
 * Tags set through Modifier.testTag so UI tests can locate the final price, original price and
 * discount description nodes; tests that look nodes up by these strings must use the same values.
 */
internal const val DELIVERY_COST_FINAL_PRICE_TEST_TAG = "delivery_cost_final_price_test_tag"
internal const val DELIVERY_COST_ORIGINAL_PRICE_TEST_TAG = "delivery_cost_original_price_test_tag"
internal const val DELIVERY_COST_DISCOUNT_DESCRIPTION_TEST_TAG =
    "delivery_cost_discount_description_test_tag"

/**
 * Draws the price row for any cost, but the discount parts depend only on cost.discountType being
 * non-null, so a cost with a disclaimer and no discount type shows just the starred final price.
 */
@Composable
fun DeliveryCost(
    cost: DeliveryCost,
    formatPrice: (Price) -> String,
    onDescriptionLinkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The keys are the cost fields read inside; formatPrice is not a key, so the cached string is
    // reused while finalPrice and disclaimer are unchanged. Example: if formatPrice yields "12.00"
    // and a disclaimer is present, the text is "12.00*".
    val finalPrice = remember(cost.finalPrice, cost.disclaimer) {
        // An asterisk marks a price that comes with a disclaimer
        val star = if (cost.disclaimer != null) "*" else ""
        formatPrice(cost.finalPrice) + star
    }
    // Because && binds tighter than ||, the test reads as (disclaimer present and not
    // OmnibusBasic) or Reward. Example: Campaign with OmnibusFull gives the formatted original
    // price, Campaign with OmnibusBasic or no disclaimer gives an empty string, and Reward gives
    // the price whatever the disclaimer.
    val originalPrice = remember(cost.originalPrice, cost.disclaimer, cost.discountType) {
        // The original price is only shown for non-basic disclaimers or reward discounts
        if (cost.disclaimer != null && cost.disclaimer !is Disclaimer.OmnibusBasic ||
            cost.discountType == Discount.Reward
        ) {
            formatPrice(cost.originalPrice)
        } else {
            ""
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label and the inner price row both have weight 1f, so each takes half of this row's
        // width.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            SectionLabel(
                text = stringResource(R.string.olx_checkout_ad_delivery_from_title),
                modifier = Modifier.weight(1f)
            )
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                SectionInlineValue(
                    text = finalPrice,
                    modifier = Modifier.testTag(DELIVERY_COST_FINAL_PRICE_TEST_TAG)
                )
                // The original price slot follows the discount type alone, so for a Campaign with
                // OmnibusBasic or no disclaimer it is still laid out, after the 4 dp gap, with the
                // empty string from above.
                if (cost.discountType != null) {
                    Spacer(modifier = Modifier.width(4.dp))
                    SectionInlineValueDiscount(
                        text = originalPrice,
                        modifier = Modifier.testTag(DELIVERY_COST_ORIGINAL_PRICE_TEST_TAG)
                    )
                }
            }
        }
        // The 8 dp spacer is added whenever a discount type exists, even when DiscountDescription
        // then draws nothing, as for a Campaign without a disclaimer.
        if (cost.discountType != null) {
            Spacer(modifier = Modifier.height(8.dp))
            DiscountDescription(
                cost = cost,
                formatPrice = formatPrice,
                onDescriptionLinkClick = onDescriptionLinkClick,
                modifier = Modifier.testTag(DELIVERY_COST_DISCOUNT_DESCRIPTION_TEST_TAG)
            )
        }
    }
}

/**
 * Chooses the description. Campaign needs a disclaimer, Reward ignores the disclaimer, and any
 * other combination renders nothing.
 */
@Composable
private fun DiscountDescription(
    cost: DeliveryCost,
    formatPrice: (Price) -> String,
    onDescriptionLinkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read into a local so that the null check lets it be passed below as a non-null Disclaimer.
    val disclaimer = cost.disclaimer
    if (cost.discountType == Discount.Campaign && disclaimer != null) {
        // productId serves as the shipment method code; a null id is turned into an empty string
        // before it reaches getShipmentMethodLabelResource.
        OmnibusDiscountDescription(
            disclaimer = disclaimer,
            shipmentMethod = cost.productId.orEmpty(),
            formatPrice = formatPrice,
            onDescriptionLinkClick = onDescriptionLinkClick,
            modifier = modifier
        )
    } else if (cost.discountType == Discount.Reward) {
        RewardDiscount(
            onDescriptionLinkClick = onDescriptionLinkClick,
            modifier = modifier
        )
    }
}

@Composable
private fun OmnibusDiscountDescription(
    disclaimer: Disclaimer,
    shipmentMethod: String,
    formatPrice: (Price) -> String,
    onDescriptionLinkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only OmnibusFull builds a detailed sentence. OmnibusBasic and OmnibusOff reuse the
    // terms-and-conditions string as both body and link text, and any other disclaimer shows
    // nothing.
    when (disclaimer) {
        is Disclaimer.OmnibusFull -> {
            // The format arguments fill the full-description string in this order: the resolved
            // shipment method label, disclaimer.days, and the formatted disclaimer price.
            SectionDescription(
                text =
                    stringResource(
                        R.string.olx_checkout_ad_omnibus_description_full,
                        stringResource(getShipmentMethodLabelResource(code = shipmentMethod)),
                        disclaimer.days,
                        formatPrice(disclaimer.price)
                    ),
                modifier = modifier,
                link =
                    stringResource(id = R.string.olx_checkout_ad_check_terms_and_conditions),
                onLinkClick = onDescriptionLinkClick
            )
        }

        is Disclaimer.OmnibusBasic, is Disclaimer.OmnibusOff -> {
            SectionDescription(
                text = stringResource(id = R.string.olx_checkout_ad_check_terms_and_conditions),
                modifier = modifier,
                link =
                    stringResource(id = R.string.olx_checkout_ad_check_terms_and_conditions),
                onLinkClick = onDescriptionLinkClick
            )
        }

        else -> Unit
    }
}

@Composable
private fun RewardDiscount(
    onDescriptionLinkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Uses the same SectionDescription shape as the disclaimer cases but with reward text and
    // reward link text; the click still goes to onDescriptionLinkClick.
    SectionDescription(
        text = stringResource(id = R.string.olx_checkout_ad_reward_description),
        modifier = modifier,
        link = stringResource(id = R.string.olx_checkout_ad_reward_description_link),
        onLinkClick = onDescriptionLinkClick
    )
}

/**
 * Each preview pairs one fake cost with a new PriceFormatterPL and a no-op link handler, and
 * renders in both default and night mode; this one covers the cost without a discount.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DeliveryCostNoDiscountPreview() {
    val priceFormatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            DeliveryCost(
                cost = fakeDeliveryCostNoDiscount,
                formatPrice = { priceFormatter.format(it) },
                onDescriptionLinkClick = {},
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}

/**
 * Covers the OmnibusBasic fake cost, the only disclaimer for which the original price text is left
 * empty unless the discount is Reward.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DeliveryCostOmnibusBasicPreview() {
    val priceFormatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            DeliveryCost(
                cost = fakeDeliveryCostOmnibusBasic,
                formatPrice = { priceFormatter.format(it) },
                onDescriptionLinkClick = {},
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}

/**
 * Covers the OmnibusFull fake cost, the only disclaimer whose description includes days and a
 * formatted price.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DeliveryCostOmnibusFullPreview() {
    val priceFormatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            DeliveryCost(
                cost = fakeDeliveryCostOmnibusFull,
                formatPrice = { priceFormatter.format(it) },
                onDescriptionLinkClick = {},
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}

/**
 * Covers the OmnibusOff fake cost, which shares the terms-only description with OmnibusBasic but,
 * unlike it, gets a formatted original price.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DeliveryCostOmnibusOffPreview() {
    val priceFormatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            DeliveryCost(
                cost = fakeDeliveryCostOmnibusOff,
                formatPrice = { priceFormatter.format(it) },
                onDescriptionLinkClick = {},
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}
