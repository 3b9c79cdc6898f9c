/*
 * Shows one banner ad for the home page top once the view model reports it is initialized, and
 * calls onDisabled otherwise. The manager comes from the provider, which defaults to one built for
 * the home page with the view model's targeting and impression callback. The view model's
 * lastUpdated value drives reloading through the AndroidView update lambda. Each resume after the
 * first asks the view model to refresh, and items from onRefresh flush the manager's ads.
 */
package com.norravia.homefeed.baxter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.design.utils.OnLifecycleResume

private const val CONTAINER_HOME_PAGE_TOP = "homepage_top"
private const val PAGE_HOME = "home"

@Composable
fun BaxterAdSection(
    modifier: Modifier = Modifier,
    baxterViewModel: BaxterViewModel = hiltViewModel(),
    baxterAdManagerProvider: @Composable () -> BaxterAdManager = {
        rememberBaxterAdManager(
            page = PAGE_HOME,
            targetingTaxonomy = baxterViewModel::targetingMap,
            onImpression = baxterViewModel::onAdvertShow,
        )
    },
    onSuccess: () -> Unit = {},
    onDisabled: () -> Unit = {}
) {
    // While this is false, no manager is created and no ad view is added.
    val initialized by baxterViewModel.initialized.collectAsStateWithLifecycle()
    if (initialized) {
        val updated = baxterViewModel.lastUpdated.collectAsStateWithLifecycle()
        val manager = baxterAdManagerProvider()
        // Remembered without keys, so this keeps the manager and onSuccess from the first
        // composition in which initialized was true.
        val loadAd = remember {
            { adView: BaxterAdView, bannerIndex: Int, container: String ->
                manager.loadAd(adView, bannerIndex, container, baxterViewModel.targetingMap, onSuccess)
            }
        }
        // factory builds the view once; update loads banner index 0 into the homepage_top
        // container, passing the current targeting map.
        AndroidView(
            factory = { BaxterAdView(it) },
            modifier = modifier.fillMaxWidth(),
            update = remember(updated) {
                {
                    // Reading the value makes the ad reload whenever the last update time changes
                    updated.value
                    loadAd(it, 0, CONTAINER_HOME_PAGE_TOP)
                }
            }
        )
        // Each item collected from onRefresh calls flushAds on the manager.
        LifecycleFlowCollector(baxterViewModel.onRefresh) {
            manager.flushAds()
        }
        // The first resume is the initial display; only later resumes refresh the ad
        var firstTime by remember { mutableStateOf(true) }
        OnLifecycleResume {
            if (firstTime) {
                firstTime = false
            } else {
                baxterViewModel.refresh()
            }
        }
    } else {
        // This runs during composition, so it is called again on every recomposition while
        // initialized stays false.
        onDisabled()
    }
}
