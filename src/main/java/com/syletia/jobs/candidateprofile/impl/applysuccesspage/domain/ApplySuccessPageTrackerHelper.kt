package com.syletia.jobs.candidateprofile.impl.applysuccesspage.domain

import com.norravia.common.util.Tracker
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import javax.inject.Inject

/** Tracking of the recommendations shown after an apply (touch point page "apply_success"). */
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

    private companion object {
        const val APPLY_SUCCESS = "apply_success"
    }
}
