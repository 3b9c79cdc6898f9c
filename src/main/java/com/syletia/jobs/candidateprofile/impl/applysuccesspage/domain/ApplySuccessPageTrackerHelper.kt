package com.syletia.jobs.candidateprofile.impl.applysuccesspage.domain

import com.norravia.common.util.Tracker
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import javax.inject.Inject

/** Tracking of the apply success page and the recommendations it shows (touch point page "apply_success"). */
class ApplySuccessPageTrackerHelper @Inject constructor(
    private val baseTracker: Tracker,
) {

    /**
     * An empty list gives the zero-results page; otherwise each recommendation goes as
     * "adId:source" under touch_point_button.
     */
    fun trackRecommendations(recommendations: List<CandidateProfileRecommendation>) {
        if (recommendations.isEmpty()) {
            baseTracker.trackPage("jobs_recommendations_zero_results", APPLY_SUCCESS)
        } else {
            baseTracker.trackPage(
                "jobs_recommendations",
                APPLY_SUCCESS,
                "touch_point_button" to recommendations.map { "${it.adId}:${it.source}" },
            )
        }
    }

    /** The page itself, opened from the apply form. */
    fun trackApplySuccessPageEvent() = baseTracker.trackPage("jobs_apply_success", "apply_form")

    fun trackCloseEvent() =
        baseTracker.trackEvent("jobs_click", touchPointPage = APPLY_SUCCESS, touchPointButton = "apply_success_back_arrow")

    fun trackContinueSearchEvent() = baseTracker.trackEvent("continue_search_click", touchPointPage = APPLY_SUCCESS)

    fun trackViewMyApplicationsEvent() = baseTracker.trackEvent("jobs_applications_click", touchPointPage = APPLY_SUCCESS)

    fun trackCpDashboardEvent() =
        baseTracker.trackEvent("jobs_click", touchPointPage = APPLY_SUCCESS, touchPointButton = "view_more_recos_link")

    private companion object {
        const val APPLY_SUCCESS = "apply_success"
    }
}
