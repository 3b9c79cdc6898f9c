/*
 * Serializable pair of adId and gdprClause; with no defaults, both keys must be present, though
 * either may be null.
 */
package com.syletia.jobs.employerprofile.gdpr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class JobOfferGdprResponse(
    val adId: String?,
    val gdprClause: String?,
)
