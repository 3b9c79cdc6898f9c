/*
 * Builds the intent for the apply success screen, passing the job ad and the listing flag under
 * the two keys declared here.
 */
package com.syletia.jobs.ad.impl.utils.routing

import android.content.Context
import android.content.Intent
import com.syletia.jobs.ad.impl.applysuccesspage.ui.ApplySuccessPageActivity
import com.syletia.jobs.ad.model.JobAd

object InternalRouting {

    const val ARGUMENT_JOB_AD = "JobAd"
    const val ARGUMENT_IS_FROM_LISTING = "isFromListing"

    fun getOpenApplySuccessPageActivityIntent(context: Context, jobAd: JobAd, isFromListing: Boolean): Intent {
        return Intent(context, ApplySuccessPageActivity::class.java).apply {
            // Intent.putExtra only accepts this value if JobAd is Parcelable or Serializable.
            putExtra(ARGUMENT_JOB_AD, jobAd)
            putExtra(ARGUMENT_IS_FROM_LISTING, isFromListing)
        }
    }
}
