package com.syletia.jobs.ad.impl.jobad.domain.model

/**
 * The ad page's views; null when the statistics lookup failed.
 */
data class JobAdViewsCount(
    val viewsCount: Int? = null
)
