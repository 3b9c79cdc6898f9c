/*
 * Shows the ad's cost area according to a CostsState: an error view, a loading indicator, the cost
 * content or nothing, with a crossfade between them whenever the state changes. The price
 * formatter and both link callbacks are passed through unchanged to the content view.
 */
package com.norravia.delivery.checkout.adpage.ad.cost

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.delivery.checkout.adpage.ad.CostsState
import com.norravia.delivery.checkout.adpage.ad.CostsState.Failure
import com.norravia.delivery.checkout.adpage.ad.CostsState.Loading
import com.norravia.delivery.checkout.adpage.ad.CostsState.Success
import com.norravia.delivery.checkout.adpage.ad.CostsState.Uninitialized
import com.norravia.delivery.checkout.adpage.ad.data.Price

@Composable
fun CostSection(
    costsState: CostsState,
    formatPrice: (Price) -> String,
    onSafeDealLinkClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // The lambda branches on adCostsState, the state Crossfade is drawing, rather than
        // costsState, so the outgoing view keeps its own state while it fades out.
        Crossfade(targetState = costsState) { adCostsState ->
            when (adCostsState) {
                Failure -> CostSectionError()
                Loading -> CostsSectionLoadingIndicator()
                is Success -> {
                    val costs = adCostsState.costs
                    CostSectionContent(
                        costs,
                        formatPrice,
                        onSafeDealLinkClick,
                        onTermsAndConditionsClick
                    )
                }
                // Nothing is drawn until loading starts, so the section stays empty.
                Uninitialized -> Unit
            }
        }
    }
}
