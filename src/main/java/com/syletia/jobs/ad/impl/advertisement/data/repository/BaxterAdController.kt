package com.syletia.jobs.ad.impl.advertisement.data.repository

import androidx.lifecycle.Lifecycle
import com.norravia.common.data.openapi.Ad
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.syletia.jobs.ad.impl.tracking.JobAdTrackingHelper

/**
 * Loads the job ad page's adverts into their views; a shown advert is tracked.
 */
class BaxterAdController(
    private val lifecycle: Lifecycle,
    private val baxterAdManagerFactory: BaxterAdManagerFactory,
    private val trackerHelper: JobAdTrackingHelper,
) {
    private val baxterAdManager: BaxterAdManager by lazy {
        baxterAdManagerFactory.create(lifecycle).also {
            it.tracker.setOnAdvertShow { trackerHelper.trackEventBaxterAdShown() }
        }
    }

    /**
     * What a slot's view runs once created: loads the advert of the given container for the ad.
     */
    fun getSetupAdLambda(ad: Ad, listPosition: Int, jobAdBaxterPosition: String): (BaxterAdView) -> Unit =
        { baxterAdView ->
            baxterAdManager.loadAd(
                baxterAdView = baxterAdView,
                position = listPosition,
                container = jobAdBaxterPosition,
                targetingMap = baxterAdManagerFactory.getTargetingParams(ad),
            )
        }

    fun resetBaxterAds() {
        baxterAdManager.tracker.reset()
    }
}
