/*
 * Carries the metadata of an ad list response as a parcelable value, with the total count as its
 * only non-null field.
 */
package com.norravia.listing

import android.os.Parcelable
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.tile.Tile
import kotlinx.parcelize.Parcelize

/**
 * headerRequestId is declared outside the primary constructor, so Parcelize does not write it to
 * the parcel.
 */
@Parcelize
class AdListMetadataModel(
    val totalElements: Int,
    val promoted: List<Int>?,
    val campaignSource: Map<String, List<String>>?,
    val tiles: List<Tile>?,
    val adverts: AdvertsDefinition?,
    val newAds: List<Int>?,
    val searchSuggestion: SearchSuggestion?,
    val searchId: String?,
    val adListSource: AdListSource?,
    val sourceScoresList: List<Double>?,
    val subSections: Map<String, List<Ad>>?
) : Parcelable {
    /**
     * Request ID taken from the response headers.
     */
    var headerRequestId: String? = null
}
