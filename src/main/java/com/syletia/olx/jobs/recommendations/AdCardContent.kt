/*
 * Shows one recommended job ad as a composable card, taking its favorite state from the adapter's
 * observed-ads manager and passing clicks back through the adapter's ad interface.
 */
package com.syletia.olx.jobs.recommendations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.observed.collectAdObservedState

internal class AdCardContent(
    private val adapter: RecommendedJobsAdAdapter,
    private val item: Ad
) {

    @Composable
    operator fun invoke() {
        // Reads the ad's current observed state, which becomes the card's isFavorite flag.
        val isObservedState = collectAdObservedState(adapter.observedAdsManager, item.id).value
        RecommendedJobsAdItem(
            modifier = Modifier.testTag("adCard_${item.id}"),
            ad = item,
            onItemClicked = {
                adapter.adInterface?.onAdClick(it)
            },
            onFavoriteButtonClicked = {
                adapter.adInterface?.onFavoriteButtonPressed(it)
            },
            isFavorite = isObservedState
        )
    }

}
