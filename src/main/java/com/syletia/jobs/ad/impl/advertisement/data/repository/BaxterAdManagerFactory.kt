/*
 * Creates the advert manager for the job ad page and passes through the targeting for a single ad.
 * create() builds a BaxterAdManager bound to the given lifecycle, using page "ad" and the jobs
 * targeting, and getTargetingParams delegates to AdTargeting.
 */
package com.syletia.jobs.ad.impl.advertisement.data.repository

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.AdTargeting
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Builds the job ad page's advert manager: page "ad", the jobs targeting, refreshed automatically.
 */
class BaxterAdManagerFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val jobsAdDetailsHelper: JobsAdDetailsHelper,
    private val adTargeting: AdTargeting,
) {
    fun create(lifecycle: Lifecycle): BaxterAdManager =
        BaxterAdManager.Builder(context, lifecycle, PAGE, jobsAdDetailsHelper.getBaxterAdManagerTargeting(), true).build()

    /**
     * Delegates to AdTargeting on each call, so the map is derived from the ad that is passed in.
     */
    fun getTargetingParams(ad: Ad): Map<String, String> = adTargeting.getTargetingParams(ad)

    private companion object {
        const val PAGE = "ad"
    }
}
