package com.syletia.jobs.ad.impl.jobad.domain.model

import kotlinx.serialization.Serializable

/**
 * The ad's applications count as the jobs REST API gives it: only whether fewer than five
 * candidates applied so far.
 */
@Serializable
data class JobAdAppliesCount(
    val lessThanFive: Boolean = false
)
