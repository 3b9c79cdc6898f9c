/*
 * Models a JSON response carrying a total ad count, an observed search id, raw facets and
 * suggestions for searches with no results, decoded with kotlinx.serialization. All fields have
 * defaults, so missing keys decode to null or zero.
 */
package com.norravia.listing.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * If the payload has no "data" key, data stays null.
 */
@Serializable
data class AdsTotalResponse(
    val data: AdsTotalDataResponse? = null
) {
    /**
     * Facets stay an undecoded JsonElement for callers to read.
     */
    @Serializable
    data class AdsTotalDataResponse(
        @SerialName("total_count") var totalCount: Int = 0,
        @SerialName("observed_search_id") var observedSearchId: String? = null,
        @SerialName("no_results_suggestions") var noResultSuggestions: NoResultResponse? = null,
        val facets: JsonElement? = null
    )

    @Serializable
    data class CategorySuggestionResponse(
        @SerialName("id") val categoryId: String? = null,
        val name: String? = null,
        @SerialName("total_count") val totalCount: Int = 0
    )

    @Serializable
    data class NoResultDistanceResponse(
        val distance: Int = 0,
        @SerialName("total_count") val totalCount: Int = 0
    )

    /**
     * Category and distance suggestions are each optional and may appear independently.
     */
    @Serializable
    data class NoResultResponse(
        @SerialName("categories") val categorySuggestions: List<CategorySuggestionResponse>? = null,
        @SerialName("distance") val distanceSuggestion: NoResultDistanceResponse? = null
    )
}
