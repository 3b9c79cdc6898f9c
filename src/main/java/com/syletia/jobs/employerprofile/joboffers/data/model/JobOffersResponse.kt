/*
 * Models a decoded page of job offers: ad entries under "data", pagination under "links", and an
 * "error" object.
 */
package com.syletia.jobs.employerprofile.joboffers.data.model

import com.norravia.listing.responses.AdDataResponse
import com.norravia.listing.responses.AdErrorResponse
import com.norravia.listing.responses.AdPaginationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any of these keys still decodes.
 */
@Serializable
data class JobOffersResponse(
    @SerialName("data")
    val data: List<AdDataResponse>? = null,
    @SerialName("links")
    val pagination: AdPaginationResponse? = null,
    @SerialName("error")
    val error: AdErrorResponse? = null,
)
