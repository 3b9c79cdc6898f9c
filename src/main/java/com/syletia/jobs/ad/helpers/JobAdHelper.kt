/*
 * Declares job ad actions: opening an ad's employer screen, and a suspending call that enriches a
 * nullable ad list.
 */
package com.syletia.jobs.ad.helpers

import android.content.Context
import com.norravia.common.data.openapi.Ad

/**
 * Helper for Job Ad
 */
interface JobAdHelper {

    fun openEmployerScreen(
        ad: Ad,
        context: Context
    )

    suspend fun modifyJobAdsWithAdditionalData(adsList: List<Ad>?)
}
