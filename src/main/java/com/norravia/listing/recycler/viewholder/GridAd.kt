/*
 * Builds grid listing cells by wrapping a Compose AdGridTile in a ComposeView-backed
 * GridAdViewHolder. getViewHolder sets the composable content once per holder, and
 * populateViewHolder only assigns the bound Ad, which that content reads. Singleton dependencies
 * come lazily from a Hilt entry point, and favorite state and buyer take rate results are
 * collected as Compose state.
 */
package com.norravia.listing.recycler.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.openapi.Ad
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.listing.AdInterface
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.collectAdObservedState
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.listing.ui.tiles.AdGridTile
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.StateFlow

class GridAd(
    context: Context,
    internal val adInterface: AdInterface,
    internal val btrResults: StateFlow<Map<String, BtrResult>>
) : ViewHolderFactory<GridAdViewHolder, Ad> {

    /**
     * Resolved from the application context so the entry point comes from the singleton component
     * whichever context created the factory.
     */
    private val dependenciesProvider: DependenciesProvider by lazy { EntryPoints.get(context.applicationContext, DependenciesProvider::class.java) }
    private val observedAdsManager by lazy { dependenciesProvider.getObservedAdsManager() }
    internal val experimentHelper by lazy { dependenciesProvider.getExperimentHelper() }
    internal val country by lazy { dependenciesProvider.getCountry() }
    /**
     * Read once and cached for the factory's lifetime, unlike the flag checked inside the tile
     * content.
     */
    internal val usePushupTime by lazy { experimentHelper.isFeatureFlagEnabled("BUY-2499") }

    override fun getViewHolder(viewGroup: ViewGroup): GridAdViewHolder {
        val context = viewGroup.context
        val composeView = ComposeView(context).apply {
            // Keeps the composition alive across RecyclerView detach and reattach, disposing it
            // only when the view tree lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
        return GridAdViewHolder(composeView).apply {
            composeView.withOlxTheme {
                // Renders nothing until an Ad has been assigned to the holder.
                val ad = this@apply.ad ?: return@withOlxTheme
                val observedResult = observedAdsManager.collectAdObservedState(ad.id)
                // Evaluated on every composition of this content rather than cached like
                // usePushupTime.
                val isBtrENabledAbTest = this@GridAd.experimentHelper.isFeatureFlagEnabled("BUY-2561")

                // The tile gets a null btrResult when the map has no entry for this ad id.
                AdGridTile(
                    modifier = Modifier.padding(4.dp),
                    ad = ad,
                    isFavorite = observedResult.value,
                    usePushupTime = usePushupTime,
                    hidePriceDiscount = isBtrENabledAbTest,
                    btrResult = btrResults.collectAsState().value[ad.id],
                    country = country,
                    onAdClick = adInterface::onAdClick,
                    onFavoriteClick = adInterface::onFavoriteButtonPressed
                )
            }
        }
    }

    override fun populateViewHolder(
        viewHolder: GridAdViewHolder,
        position: Int,
        item: Ad
    ) {
        // Only stores the ad, which the content from getViewHolder reads.
        viewHolder.ad = item
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DependenciesProvider {
        fun getObservedAdsManager(): ObservedAdsManager
        fun getExperimentHelper(): ExperimentHelper
        fun getCountry(): Country
    }
}
