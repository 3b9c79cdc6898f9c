package com.syletia.jobs.ad.impl.jobad.domain.model

import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendations
import com.syletia.jobs.ad.model.JobAd

/**
 * Everything the job ad screen shows once loaded: the ad, its details and the recommendations.
 */
data class JobAdData(
    val jobAd: JobAd,
    val jobAdDetails: JobAdDetails,
    val jobAdRecommendations: JobAdRecommendations,
)
