/*
 * Renders the cost area of the checkout ad page by choosing one view for the current CostsState:
 * the cost breakdown on success, a loading indicator, an error banner, or nothing. The price
 * formatter and the click callbacks are only handed on to the success content.
 */
package com.norravia.delivery.checkout.adpage.cost

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.delivery.checkout.adpage.presentation.CostsState
import com.norravia.delivery.sectionflow.data.Price
import com.norravia.ui.R

@Composable
fun CostSection(
    costsState: CostsState,
    formatPrice: (Price) -> String,
    serviceFeeInfoClick: () -> Unit,
    onDescriptionLinkClick: () -> Unit,
    onServiceFeeDescriptionLinkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Crossfade animates whenever the target state stops being equal to the previous one.
        // Moving from Loading to Success, or to a Success value not equal to the old one, fades
        // out the old content and fades in the new.
        Crossfade(targetState = costsState) { state ->
            when (state) {
                is CostsState.Success ->
                    CostSectionContent(
                        costs = state.costs,
                        formatPrice = formatPrice,
                        serviceFeeInfoClick = serviceFeeInfoClick,
                        onDeliveryDescriptionLinkClick = onDescriptionLinkClick,
                        onServiceFeeDescriptionLinkClick = onServiceFeeDescriptionLinkClick
                    )

                CostsState.Loading -> CostsSectionLoadingIndicator()
                CostsState.Failure -> ErrorBanner(R.string.olx_checkout_ad_cost_section_error)
                // Nothing is drawn until a load has begun.
                CostsState.Uninitialized -> { }

                else -> { }
            }
        }
    }
}
