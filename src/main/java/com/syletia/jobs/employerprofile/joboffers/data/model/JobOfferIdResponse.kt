/*
 * Serializable job offer id. Decoding fails if id is missing.
 */
package com.syletia.jobs.employerprofile.joboffers.data.model

import kotlinx.serialization.Serializable

@Serializable
data class JobOfferIdResponse(
    val id: String,
)
