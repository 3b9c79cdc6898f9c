/*
 * Serializable envelope whose data, metadata and error each default to null when absent.
 */
package com.norravia.listing.responses

import kotlinx.serialization.Serializable

@Serializable
data class AdResponse(
    val data: AdDataResponse? = null,
    val metadata: AdListMetadataResponse? = null,
    val error: AdErrorResponse? = null,
)
