package com.norravia.listing.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A list of ads as the REST API sends it ({"data": [...], "metadata": {...}, "links": {...}});
 * every part may be missing, so a body with only an error still decodes.
 */
@Serializable
data class AdListResponse(
    val data: List<AdDataResponse>? = null,
    val metadata: AdListMetadataResponse? = null,
    @SerialName("links") val pagination: AdPaginationResponse? = null,
    val error: AdErrorResponse? = null,
)
