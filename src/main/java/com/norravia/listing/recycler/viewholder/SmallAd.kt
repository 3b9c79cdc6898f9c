/*
 * Builds list view holders that draw an Ad as a compact Compose tile. getViewHolder sets up a
 * ComposeView whose content reads the ad stored on the holder, and populateViewHolder only stores
 * that ad. Collaborators come lazily from a Hilt entry point, and BtrResult values come from a
 * shared StateFlow keyed by ad id.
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
import com.norravia.listing.ui.tiles.AdCompactTile
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.StateFlow

class SmallAd(
    context: Context,
    private val adInterface: AdInterface,
    private val btrResults: StateFlow<Map<String, BtrResult>>,
) : ViewHolderFactory<SmallAdViewHolder, Ad> {
    /**
     * Resolved from the application's singleton component on first access, not at construction, so
     * the lambda keeps the constructor's context until then.
     */
    private val dependenciesProvider: DependenciesProvider by lazy {
        EntryPoints.get(context.applicationContext, DependenciesProvider::class.java)
    }

    private val observedAdsManager: ObservedAdsManager by lazy {
        dependenciesProvider.observedAdsManager
    }
    private val experimentHelper: ExperimentHelper by lazy {
        dependenciesProvider.experimentHelper
    }
    private val country: Country by lazy {
        dependenciesProvider.country
    }
    /**
     * Read once per factory and cached, whereas the flag given as enableAutobumpAd is read again
     * on every composition.
     */
    private val usePushupTime: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2499")
    }

    override fun getViewHolder(viewGroup: ViewGroup): SmallAdViewHolder {
        // DisposeOnViewTreeLifecycleDestroyed keeps the composition across detach and reattach
        // while scrolling and disposes it only when the owning lifecycle is destroyed.
        return SmallAdViewHolder(ComposeView(viewGroup.context).also { composeView ->
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }).also { holder ->
            holder.composeView.withOlxTheme {
                // A holder that has not been populated has no ad, so nothing is composed for it.
                val ad = holder.ad ?: return@withOlxTheme
                val state = observedAdsManager.collectAdObservedState(ad.id)
                val enableAutobumpAd = experimentHelper.isFeatureFlagEnabled("BUY-2561")
                // collectAsState subscribes to btrResults, so each new map recomposes the tile; an
                // ad id absent from the map passes null.
                AdCompactTile(
                    Modifier.padding(vertical = 4.dp),
                    ad,
                    usePushupTime,
                    btrResults.collectAsState().value[ad.id],
                    country,
                    state.value,
                    enableAutobumpAd,
                    adInterface::onAdClick,
                    adInterface::onFavoriteButtonPressed,
                )
            }
        }
    }

    /**
     * Stores the item only; drawing happens in the content lambda from getViewHolder, which reads
     * it back from the holder.
     */
    override fun populateViewHolder(viewHolder: SmallAdViewHolder, position: Int, item: Ad) {
        viewHolder.ad = item
    }

    /**
     * Lets this directly constructed factory fetch singleton-scoped collaborators.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DependenciesProvider {
        val observedAdsManager: ObservedAdsManager
        val experimentHelper: ExperimentHelper
        val country: Country
    }
}
