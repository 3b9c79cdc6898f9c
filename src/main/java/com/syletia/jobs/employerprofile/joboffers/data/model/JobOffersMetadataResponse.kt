/*
 * Models a decoded response pairing job offer ids under "data" with a "metadata" object; either
 * key may be absent.
 */
package com.syletia.jobs.employerprofile.joboffers.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobOffersMetadataResponse(
    @SerialName("data")
    val jobOffersIds: List<JobOfferIdResponse>? = null,
    @SerialName("metadata")
    val metadata: JobOffersMetadataElementsResponse? = null,
)
