package com.syletia.jobs.candidateprofile

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.JobsAdTrackingParams

/**
 * What the jobs modules need from the app's ad details: listing lookups, ad targeting, the
 * contact dialog, the jobs category and the favourite button's tracking.
 */
interface JobsAdDetailsHelper {

    suspend fun fetchAdsFromListing(adIds: Array<String>): List<Ad>

    fun getBaxterAdManagerTargeting(): Map<String, String>

    fun getContactDialogFragment(
        phoneNumbers: List<String>,
        ad: Ad,
        adViews: Int,
        jobsAdTrackingParams: JobsAdTrackingParams?,
        adPosition: Int?
    ): BottomSheetDialogFragment

    fun getJobCategoryId(): String?

    suspend fun onFavoriteButtonPressed(ad: Ad)
}
