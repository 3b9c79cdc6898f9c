package com.syletia.jobs.ad.impl.applysuccesspage.domain.model

import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationsList
import com.syletia.jobs.ad.model.JobAd

/** A recommended ad tapped on the apply success page, with the recommendations it was among. */
data class ApplySuccessPageRecommendedChosen(
    val recommendedAd: JobAd,
    val history: JobAdRecommendationsList,
)
