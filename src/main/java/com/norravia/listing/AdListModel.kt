/*
 * Wraps an ad list response made of the ads, an error string, metadata and pagination, all parsed
 * through a custom serializer. Consuming headers copies the request ID into the metadata. The
 * getters read metadata fields and fall back to empty or zero values when the metadata is absent.
 */
package com.norravia.listing

import android.os.Parcelable
import com.norravia.common.data.openapi.Ad
import com.norravia.common.network.HeadersConsumer
import com.norravia.listing.mappers.AdListModelSerializer
import com.norravia.listing.tile.Tile
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = AdListModelSerializer::class)
class AdListModel(
    val data: List<Ad>? = null,
    val error: String? = null,
    var metadata: AdListMetadataModel? = null,
    var pagination: Pagination? = null,
) : Parcelable, HeadersConsumer {

    override fun consumeHeaders(getHeader: (headerName: String) -> String?) {
        // Does nothing when metadata is null, so metadata must be set before headers are consumed.
        metadata?.headerRequestId = getHeader(HEADER_REQUEST_ID)
    }

    fun isDataValid() = isValid() && data != null

    fun isValid() = error == null

    val searchSuggestion get() = metadata?.searchSuggestion

    val adverts get() = metadata?.adverts

    val adListSource get() = metadata?.adListSource

    fun hasAdverts() = metadata?.adverts != null

    fun hasSearchSuggestion() = metadata?.searchSuggestion != null

    fun hasTiles() = !tiles.isNullOrEmpty()

    val promotedAdIndexes get() = metadata?.promoted ?: emptyList()

    val totalElements get() = metadata?.totalElements ?: 0

    val nextPage get() = pagination?.next?.href

    /**
     * Inverts the map so each child name points to its key. For example, {"a": ["x","y"]} gives
     * {x=a, y=a}, and a child listed under two keys keeps the later key.
     */
    val campaignSources: Map<String, String>
        get() = metadata?.campaignSource
            ?.flatMap { it.value.map { childName -> childName to it.key } }
            ?.toMap()
            ?: emptyMap()

    val mainCampaignSource: String
        get() = metadata?.campaignSource?.keys?.firstOrNull { it.isNotEmpty() } ?: ""

    val searchId get() = metadata?.searchId

    val newAdsOnList get() = metadata?.newAds ?: emptyList()

    val tiles get() = metadata?.tiles

    companion object {
        const val HEADER_REQUEST_ID = "X-Request-Id"
    }
}
