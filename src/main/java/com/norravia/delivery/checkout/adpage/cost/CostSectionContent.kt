/*
 * Renders the checkout cost breakdown as one vertical column, choosing a row composable for each
 * Cost subtype and handing each row the shared price formatter and the click callbacks it needs.
 * Rows appear in list order; Safe Deal and unnamed prices produce no row. A preview shows the same
 * section, filled with sample costs, in light and night modes.
 */
package com.norravia.delivery.checkout.adpage.cost

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.checkout.adpage.data.Cost
import com.norravia.delivery.checkout.adpage.data.DeliveryCost
import com.norravia.delivery.checkout.adpage.data.ItemCost
import com.norravia.delivery.checkout.adpage.data.SafeDealCost
import com.norravia.delivery.checkout.adpage.data.ServiceCost
import com.norravia.delivery.checkout.adpage.data.UnnamedPrice
import com.norravia.delivery.checkout.adpage.presentation.fakeAdCosts
import com.norravia.delivery.sectionflow.data.Price
import com.norravia.delivery.sectionflow.domain.PriceFormatterImpl
import com.norravia.delivery.sectionflow.domain.PriceFormatterPL
import com.norravia.design.core.compose.OlxTheme

/**
 * Applied to the root column so UI tests can locate the whole section.
 */
const val COST_SECTION_CONTENT_TEST_TAG = "cost_section_content_test_tag"

@Composable
fun CostSectionContent(
    costs: List<Cost>,
    formatPrice: (Price) -> String,
    serviceFeeInfoClick: () -> Unit,
    onDeliveryDescriptionLinkClick: () -> Unit,
    onServiceFeeDescriptionLinkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // spacedBy inserts 24dp only between children that are actually emitted, so skipped costs
    // leave no extra gap.
    Column(
        modifier = modifier.testTag(COST_SECTION_CONTENT_TEST_TAG),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Screen order follows list order, and a cost that appears twice in the list is drawn
        // twice.
        costs.forEach { cost ->
            when (cost) {
                is ItemCost -> {
                    ItemCost(
                        cost = cost,
                        formatPrice = formatPrice
                    )
                }

                is DeliveryCost -> {
                    DeliveryCost(
                        cost = cost,
                        formatPrice = formatPrice,
                        onDescriptionLinkClick = onDeliveryDescriptionLinkClick
                    )
                }

                // UnnamedPrice is matched by equality rather than an is check, so it is a single
                // value rather than a subtype.
                UnnamedPrice, is SafeDealCost -> {
                    // Safe Deal and unnamed prices are not shown in this section
                }

                is ServiceCost -> {
                    // Service rows take two callbacks, one for the info action and one for the
                    // description link, while delivery rows take only the link callback.
                    ServiceFeeCost(
                        cost = cost,
                        formatPrice = formatPrice,
                        serviceFeeInfoClick = serviceFeeInfoClick,
                        onDescriptionLinkClick = onServiceFeeDescriptionLinkClick
                    )
                }
            }
        }
    }
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun CostSectionContentPreview() {
    // The Polish formatter is wrapped in a lambda to match the formatPrice parameter type.
    val priceFormatter = PriceFormatterPL()
    OlxTheme {
        Surface {
            CostSectionContent(
                costs = fakeAdCosts,
                formatPrice = { priceFormatter.format(it) },
                serviceFeeInfoClick = {},
                onDeliveryDescriptionLinkClick = {},
                onServiceFeeDescriptionLinkClick = {}
            )
        }
    }
}
