package com.norravia.homefeed.baxter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager

/**
 * The ad manager of one page, tied to the composition's lifecycle, refreshing its ads by itself;
 * [onImpression] runs each time one of its adverts shows. Before the ad SDK is initialised the
 * builder hands back its no-op manager.
 */
@Composable
fun rememberBaxterAdManager(
    page: String,
    targetingTaxonomy: () -> Map<String, String>,
    onImpression: () -> Unit,
): BaxterAdManager {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val currentOnImpression by rememberUpdatedState(onImpression)
    return remember(page, lifecycle) {
        BaxterAdManager.Builder(context, lifecycle, page, targetingTaxonomy(), true)
            .build()
            .apply { tracker.setOnAdvertShow { currentOnImpression() } }
    }
}
