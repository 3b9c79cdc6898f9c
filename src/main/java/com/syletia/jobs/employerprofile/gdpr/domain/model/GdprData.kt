/*
 * Serializable record pairing an employer UUID string with its nested GdprDetails.
 */
package com.syletia.jobs.employerprofile.gdpr.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GdprData(
    val employerUuid: String,
    val gdpr: GdprDetails
)
