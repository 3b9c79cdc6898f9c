/*
 * Models a single-ad reply with the same metadata and error shapes as the list reply.
 */
package pl.norravia.data.ads.responses

import kotlinx.serialization.Serializable
import pl.norravia.data.ads.responses.fields.AdDataResponse
import pl.norravia.data.ads.responses.fields.AdErrorResponse
import pl.norravia.data.ads.responses.fields.AdListMetadataResponse

/**
 * Absent keys decode to null.
 */
@Serializable
internal data class AdResponse(
    val data: AdDataResponse? = null,
    val metadata: AdListMetadataResponse? = null,
    val error: AdErrorResponse? = null,
)
