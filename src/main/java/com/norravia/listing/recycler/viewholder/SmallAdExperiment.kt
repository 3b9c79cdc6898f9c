/*
 * Builds list view holders that draw an Ad with AdCompactCardExperiment instead of the compact
 * tile. The flow matches the non-experiment factory: getViewHolder sets content that reads the
 * holder's ad, and populateViewHolder stores it. There are no BtrResult or country inputs, and
 * only the observed-ads manager and experiment helper are pulled from Hilt.
 */
package com.norravia.listing.recycler.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.openapi.Ad
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.listing.AdInterface
import com.norravia.listing.compose.widgets.AdCompactCardExperiment
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.collectAdObservedState
import com.norravia.listing.recycler.ViewHolderFactory
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class SmallAdExperiment(
    context: Context,
    private val adInterface: AdInterface,
) : ViewHolderFactory<SmallAdViewHolder, Ad> {
    /**
     * Looked up from the application context on first use, so construction does no dependency
     * work.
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
    /**
     * Evaluated once and cached for this factory's lifetime; later flag changes are not picked up
     * here.
     */
    private val usePushupTime: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2499")
    }

    override fun getViewHolder(viewGroup: ViewGroup): SmallAdViewHolder {
        return SmallAdViewHolder(ComposeView(viewGroup.context).also { composeView ->
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }).also { holder ->
            holder.composeView.withOlxTheme {
                // Skips composition while the holder has no ad yet.
                val ad = holder.ad ?: return@withOlxTheme
                val state = observedAdsManager.collectAdObservedState(ad.id)
                // The observed state of the ad is passed as isSelected, and the second flag is
                // read on each composition rather than cached.
                AdCompactCardExperiment(
                    modifier = Modifier.padding(vertical = 4.dp),
                    ad = ad,
                    isSelected = state.value,
                    onClicked = adInterface::onAdClick,
                    onFavoriteClicked = adInterface::onFavoriteButtonPressed,
                    enableAutobumpAd = experimentHelper.isFeatureFlagEnabled("BUY-2561"),
                    usePushupTime = usePushupTime
                )
            }
        }
    }

    /**
     * Only assigns the ad; the content lambda built in getViewHolder reads it from the holder.
     */
    override fun populateViewHolder(viewHolder: SmallAdViewHolder, position: Int, item: Ad) {
        viewHolder.ad = item
    }

    /**
     * Hilt entry point giving this directly constructed factory the singleton-scoped manager and
     * experiment helper.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DependenciesProvider {
        val observedAdsManager: ObservedAdsManager
        val experimentHelper: ExperimentHelper
    }
}
