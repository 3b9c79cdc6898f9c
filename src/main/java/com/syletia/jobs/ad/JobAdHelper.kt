/*
 * Declares what other modules call to fetch extra data for a list of ads, check for and build the
 * consent bottom sheet, and create ad detail fragments.
 */
package com.syletia.jobs.ad

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.common.data.openapi.Ad
import com.syletia.jobs.ad.model.JobAdsData

interface JobAdHelper {
    suspend fun getJobAdsAdditionalData(jobAdsList: List<Ad>): Result<JobAdsData>

    /**
     * Suspends, so it must be called from a coroutine or another suspend function.
     */
    suspend fun isCdbConsentDialogAvailable(): Boolean

    fun getCdbConsentBottomSheetDialogFragment(): BottomSheetDialogFragment

    fun getJobAdByIdFragment(
        adId: String,
        position: Int,
        isOwnerActionBar: Boolean,
        isFromListing: Boolean
    ): Fragment

    fun getJobAdFragment(
        ad: Parcelable,
        adId: String,
        isRelatedAd: Boolean,
        isOwnerActionBar: Boolean,
        deepLinkAction: String?,
        jobsAdTrackingParams: Parcelable?,
        adPosition: Int?
    ): Fragment
}
