/*
 * Toggles the favorite state of the job ad it is passed, through the fragment's view model.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import com.syletia.jobs.ad.model.JobAd

internal class SetupViewFavoriteToggleAction(
    private val fragment: JobAdFragment
) : (JobAd) -> Unit {

    override fun invoke(jobsAd: JobAd) {
        fragment.jobAdViewModel.toggleFavoriteAd(jobsAd)
    }
}
