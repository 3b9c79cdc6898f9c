/*
 * Declares two ways to build a job ad fragment: from a parcelable ad with tracking data, or from
 * an ad id and position alone.
 */
package com.syletia.jobs.ad.helpers

import android.os.Parcelable
import androidx.fragment.app.Fragment

interface JobAdFragmentHelper {

    fun getJobAdFragment(
        ad: Parcelable,
        adId: String,
        isRelatedAd: Boolean,
        isOwnerActionBar: Boolean,
        deepLinkAction: String?,
        jobsAdTrackingParams: Parcelable?,
        adPosition: Int?
    ): Fragment

    fun getJobAdFragmentById(
        adId: String,
        position: Int,
        isOwnerActionBar: Boolean,
        isFromListing: Boolean,
    ): Fragment
}
