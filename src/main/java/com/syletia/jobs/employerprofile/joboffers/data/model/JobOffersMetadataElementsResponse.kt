/*
 * Serializable metadata: the total count comes from "total_elements" (0 if absent), and the raw
 * facets JSON is parsed later by JobOffersMetadataResponseMapper.
 */
package com.syletia.jobs.employerprofile.joboffers.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class JobOffersMetadataElementsResponse(
    @SerialName("total_elements")
    val totalElements: Int? = 0,
    val facets: JsonElement? = null
)
