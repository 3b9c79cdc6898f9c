package com.syletia.jobs.employerpanel

import android.content.Intent

/**
 * Intents of the employer panel's screens that deep links open; null when the job offer of [adId]
 * can't be had.
 */
interface EmployerPanelDeepLinkHelper {
    suspend fun openJobApplications(adId: String): Intent?

    suspend fun openJobCandidateDetails(adId: String, applicationId: String): Intent?
}
