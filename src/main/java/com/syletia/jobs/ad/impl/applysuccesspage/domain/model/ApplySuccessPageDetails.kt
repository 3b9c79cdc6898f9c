/*
 * Holds the apply success page data: a job ad recommendations list, a list of candidate profile
 * recommendations and the recommendations opt-in flag.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.domain.model

import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationsList
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation

data class ApplySuccessPageDetails(
    val recommendationsList: JobAdRecommendationsList,
    val gqlRecommendationsList: List<CandidateProfileRecommendation>,
    val isRecommendationsOptedIn: Boolean,
)
