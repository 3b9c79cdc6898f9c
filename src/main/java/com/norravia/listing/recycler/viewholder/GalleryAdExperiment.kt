package com.norravia.listing.recycler.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.norravia.common.data.openapi.Ad
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.listing.AdInterface
import com.norravia.listing.observed.collectAdObservedState
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.listing.ui.AdGalleryCard
import dagger.hilt.EntryPoints

/**
 * Variant of the gallery ad row that draws the gallery card with no buyer take rate result.
 */
class GalleryAdExperiment(
    context: Context,
    private val adInterface: AdInterface,
) : ViewHolderFactory<GalleryAdViewHolder, Ad> {

    private val dependenciesProvider by lazy {
        EntryPoints.get(context.applicationContext, GalleryAd.DependenciesProvider::class.java)
    }
    private val observedAdsManager by lazy { dependenciesProvider.observedAdsManager }
    private val experimentHelper by lazy { dependenciesProvider.experimentHelper }
    private val usePushupTime: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2499")
    }

    override fun getViewHolder(viewGroup: ViewGroup): GalleryAdViewHolder {
        val view = ComposeView(viewGroup.context)
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        return GalleryAdViewHolder(view).also { vh ->
            vh.composeView.withOlxTheme {
                val ad = vh.ad ?: return@withOlxTheme
                val observedState = observedAdsManager.collectAdObservedState(ad.id)
                AdGalleryCard(
                    modifier = Modifier.padding(vertical = 4.dp),
                    ad = ad,
                    isFavorite = observedState.value,
                    usePushupTime = usePushupTime,
                    onAdClick = adInterface::onAdClick,
                    onFavoriteClick = adInterface::onFavoriteButtonPressed,
                    hidePriceDiscount = experimentHelper.isFeatureFlagEnabled("BUY-2561"),
                    btrResult = null,
                )
            }
        }
    }

    override fun populateViewHolder(viewHolder: GalleryAdViewHolder, position: Int, item: Ad) {
        viewHolder.ad = item
    }
}
