/*
 * Lays out a checkout ad's cost breakdown as a vertical column, turning each Cost in the list into
 * its matching row composable in list order. The price formatter and the two link-click callbacks
 * come from the caller and are passed unchanged to the rows that use them, while the item and
 * service rows take only the formatter. A preview feeds it fake costs and a PL formatter.
 */
package com.norravia.delivery.checkout.adpage.ad.cost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.checkout.adpage.ad.PriceFormatterPL
import com.norravia.delivery.checkout.adpage.ad.data.Cost
import com.norravia.delivery.checkout.adpage.ad.data.DeliveryCost
import com.norravia.delivery.checkout.adpage.ad.data.ItemCost
import com.norravia.delivery.checkout.adpage.ad.data.Price
import com.norravia.delivery.checkout.adpage.ad.data.SafeDealCost
import com.norravia.delivery.checkout.adpage.ad.data.ServiceCost
import com.norravia.delivery.checkout.adpage.ad.data.UnnamedPrice
import com.norravia.delivery.checkout.adpage.fakeAdCosts
import com.norravia.design.core.compose.OlxTheme

/**
 * Tag put on the Column so UI tests can find the whole section.
 */
const val COST_SECTION_CONTENT_TEST_TAG = "cost_section_content_test_tag"

@Composable
internal fun CostSectionContent(
    costs: List<Cost>,
    formatPrice: (Price) -> String,
    onSafeDealLinkClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended, not replaced, so the test tag is always on the Column;
    // rows are spaced 24dp apart and aligned to the start edge.
    Column(
        modifier = modifier.testTag(COST_SECTION_CONTENT_TEST_TAG),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list gives an empty column, and UnnamedPrice and any Cost type not matched here
        // emit nothing, so only the four named kinds produce rows.
        costs.forEach { cost ->
            when (cost) {
                is ItemCost -> ItemCost(itemCost = cost, formatPrice = formatPrice)

                is DeliveryCost -> DeliveryCost(
                    deliveryCost = cost,
                    formatPrice = formatPrice,
                    onTermsAndConditionsClick = onTermsAndConditionsClick
                )

                is ServiceCost -> ServiceFeeCost(cost = cost, formatPrice = formatPrice)

                is SafeDealCost -> SafeDealCost(
                    safeDeal = cost,
                    formatPrice = formatPrice,
                    onSafeDealLinkClick = onSafeDealLinkClick
                )

                // Unnamed prices are not shown in this section
                UnnamedPrice -> {}

                else -> {}
            }
        }
    }
}

@Composable
@Preview
private fun CostSectionContentPreview() {
    // Its format method is passed below as the (Price) -> String formatter the content expects.
    val formatter =
        PriceFormatterPL()
    OlxTheme {
        Surface {
            CostSectionContent(
                costs = fakeAdCosts,
                formatPrice = formatter::format,
                onSafeDealLinkClick = {},
                onTermsAndConditionsClick = {}
            )
        }
    }
}
