/*
 * Holds application fields as nullable strings, each null unless a value is given.
 */
package com.syletia.jobs.ad.impl.jobad.domain.model

data class JobAdLastApplication(
    val date: String? = null,
    val id: String? = null,
    val employerStatus: String? = null,
    val employerStatusChangedAt: String? = null,
)
