/*
 * Decodes a paged JSON list of ads with kotlinx.serialization: the "data" array becomes ads,
 * "metadata" holds the element total, and "links" holds pagination hrefs, each wrapped in a
 * LinkResponse.
 */
package pl.norravia.data.myads.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class MyAdsResponse(
    @SerialName("data")
    val ads: List<MyAdResponse>,
    @SerialName("metadata")
    val metadata: MetadataResponse,
    @SerialName("links")
    val links: PaginationLinksResponse
) {
    @Serializable
    internal class MetadataResponse(
        @SerialName("total_elements")
        val totalElements: Int,
    )

    @Serializable
    internal class PaginationLinksResponse(
        @SerialName("self")
        val self: LinkResponse,
        @SerialName("first")
        val first: LinkResponse,
        @SerialName("last")
        val last: LinkResponse? = null,
        @SerialName("next")
        val next: LinkResponse? = null,
        @SerialName("previous")
        val previous: LinkResponse? = null,
    ) {
        @Serializable
        internal class LinkResponse(
            @SerialName("href")
            val href: String
        )
    }
}
