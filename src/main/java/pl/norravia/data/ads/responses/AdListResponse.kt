/*
 * Models a paged ad list reply; every field defaults to null, so a body missing any key still
 * decodes.
 */
package pl.norravia.data.ads.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.norravia.data.ads.responses.fields.AdDataResponse
import pl.norravia.data.ads.responses.fields.AdErrorResponse
import pl.norravia.data.ads.responses.fields.AdListMetadataResponse
import pl.norravia.data.ads.responses.fields.AdPaginationResponse

@Serializable
internal data class AdListResponse(
    val data: List<AdDataResponse>? = null,
    val metadata: AdListMetadataResponse? = null,
    @SerialName("links")
    val pagination: AdPaginationResponse? = null,
    val error: AdErrorResponse? = null,
)
