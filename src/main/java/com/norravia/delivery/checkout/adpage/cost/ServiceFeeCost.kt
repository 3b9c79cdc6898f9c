/*
 * Renders one checkout cost row for a service fee. The left half holds an info icon with a tooltip
 * and a title, and the right half holds the formatted price. When the cost has a discount, the row
 * also shows the original price and a description underneath. A feature flag chooses between two
 * sets of title and tooltip strings. The caller supplies the price formatter and both click
 * callbacks, so the only state kept here is the remembered price strings.
 */
package com.norravia.delivery.checkout.adpage.cost

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.checkout.adpage.data.Discount
import com.norravia.delivery.checkout.adpage.data.ServiceCost
import com.norravia.delivery.checkout.adpage.presentation.fakeServiceCost
import com.norravia.delivery.checkout.adpage.presentation.fakeServiceCostDiscounted
import com.norravia.delivery.checkout.adpage.presentation.fakeServiceCostDiscountedFully
import com.norravia.delivery.checkout.adpage.section.SectionDescription
import com.norravia.delivery.checkout.adpage.section.SectionInlineValue
import com.norravia.delivery.checkout.adpage.section.SectionInlineValueDiscount
import com.norravia.delivery.checkout.adpage.section.SectionLabel
import com.norravia.delivery.sectionflow.data.Price
import com.norravia.delivery.sectionflow.domain.PriceFormatterPL
import com.norravia.delivery.sectionflow.price.SectionInfoIcon
import com.norravia.design.core.compose.LocalExperimentHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

/**
 * The flag default is read from LocalExperimentHelper during composition, so a caller can pass
 * renameServiceFeeToSafetyPackage explicitly to fix the wording instead of depending on the
 * ambient helper.
 */
@Composable
fun ServiceFeeCost(
    cost: ServiceCost,
    formatPrice: (Price) -> String,
    serviceFeeInfoClick: () -> Unit,
    onDescriptionLinkClick: () -> Unit,
    modifier: Modifier = Modifier,
    renameServiceFeeToSafetyPackage: Boolean =
        LocalExperimentHelper.current.isFeatureFlagEnabled("DE-2170"),
) {

    // Keyed on cost.price, cost.discountType and formatPrice, so the "*" suffix and the formatting
    // are recomputed whenever any of them changes. The asterisk marks a discounted price and pairs
    // with the description shown below the row.
    val price = remember(cost.price, cost.discountType, formatPrice) { formatPrice(cost.price) + if (cost.discountType != null) "*" else "" }
    // Formatted once per originalPrice value, even though it is displayed only when discountType
    // is non-null.
    val originalPrice = remember(cost.originalPrice) { formatPrice(cost.originalPrice) }

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both inner rows take weight 1f, so the label half and the price half split the available
        // width evenly. The price therefore starts at the horizontal midpoint rather than hugging
        // the end.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {

            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // The tooltip follows the same flag as the title below, so the icon and the label
                // always describe the same fee wording.
                SectionInfoIcon(
                    tooltipText = stringResource(id =
                        if (renameServiceFeeToSafetyPackage) R.string.olx_checkout_ad_safety_package_tooltip
                        else R.string.olx_checkout_ad_platform_service_description
                    ),
                    onInfoIconClick = serviceFeeInfoClick
                )

                Spacer(modifier = Modifier.width(10.dp))

                SectionLabel(
                    stringResource(
                        id =  if (renameServiceFeeToSafetyPackage) R.string.olx_checkout_ad_safety_package_title
                        else R.string.olx_checkout_ad_platform_service_title
                    )
                )
            }

            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // The price text already carries the "*" suffix when a discount type is set.
                SectionInlineValue(
                    price,
                    Modifier
                )

                // With a discount, the original price sits 4dp after the current one, so a
                // discounted fee reads as the new price with an asterisk followed by the original
                // price.
                if (cost.discountType != null) {
                    Spacer(modifier = Modifier.width(4.dp))

                    SectionInlineValueDiscount(
                        originalPrice,
                        modifier = Modifier
                    )
                }

            }
        }

        // The 8dp gap and the description block are composed only for discounted costs.
        // DiscountDescription decides what text, if any, appears.
        if (cost.discountType != null) {
            Spacer(modifier = Modifier.height(8.dp))
            DiscountDescription(cost, onDescriptionLinkClick, Modifier)
        }
    }

}

@Composable
private fun DiscountDescription(
    cost: ServiceCost,
    onDescriptionLinkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only a Reward discount produces descriptive text. Campaign and a null type emit nothing
    // here.
    when (cost.discountType) {
        Discount.Reward -> {
            RewardDiscount(onDescriptionLinkClick, modifier)
        }

        Discount.Campaign, null -> {
        }
    }
}

@Composable
private fun RewardDiscount(
    onDescriptionLinkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Shows the reward explanation with a tappable link. The link click goes to
    // onDescriptionLinkClick, which is passed through unchanged from ServiceFeeCost.
    SectionDescription(
        text = stringResource(R.string.olx_checkout_ad_reward_description),
        modifier = modifier,
        link = stringResource(R.string.olx_checkout_ad_reward_description_link),
        onLinkClick = onDescriptionLinkClick
    )
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun ServiceFeeCostPreview() {
    // Each preview builds its own PriceFormatterPL and passes no-op callbacks. The flag default is
    // read from whatever experiment helper the preview environment provides. Each preview renders
    // in both light and night modes.
    val fakeFormatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            ServiceFeeCost(
                cost = fakeServiceCost,
                formatPrice = { fakeFormatter.format(it) },
                serviceFeeInfoClick = {},
                onDescriptionLinkClick =  {},
            )
        }
    }
}

/**
 * Uses the discounted fixture, which exercises the asterisk suffix, the original price and the
 * DiscountDescription path.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun ServiceFeeCostDiscountedPreview() {
    val fakeFormatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            ServiceFeeCost(
                cost = fakeServiceCostDiscounted,
                formatPrice = { fakeFormatter.format(it) },
                serviceFeeInfoClick = {},
                onDescriptionLinkClick =  {},
            )
        }
    }
}

/**
 * Uses the fully discounted fixture, which goes through the same discount branch as the previous
 * preview with that fixture's own prices.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun ServiceFeeCostDiscountedFullyPreview() {
    val fakeFormatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            ServiceFeeCost(
                cost = fakeServiceCostDiscountedFully,
                formatPrice = { fakeFormatter.format(it) },
                serviceFeeInfoClick = {},
                onDescriptionLinkClick =  {},
            )
        }
    }
}
