/*
 * Serializable envelope whose data field holds the JobAdAppliesCount payload.
 */
package com.syletia.jobs.ad.impl.jobad.domain.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AdApplyCountResponse(
    val data: JobAdAppliesCount
)
