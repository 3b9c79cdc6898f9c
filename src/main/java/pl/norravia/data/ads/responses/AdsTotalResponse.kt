/*
 * Models the JSON reply to an ad count query with kotlinx.serialization: a nullable data wrapper
 * holds the total, an observed search id and optional no-result suggestions, which offer
 * categories or a distance, each with its own count.
 */
package pl.norravia.data.ads.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdsTotalResponse(
    val data: AdsTotalDataResponse? = null
) {

    /**
     * Every property here has a default, so a key missing from the JSON decodes to 0 or null
     * instead of failing.
     */
    @Serializable
    data class AdsTotalDataResponse(
        @SerialName("total_count") val totalCount: Int = 0,
        @SerialName("observed_search_id") val observedSearchId: String? = null,
        @SerialName("no_results_suggestions") val noResultSuggestions: NoResultResponse? = null
    )

    @Serializable
    data class NoResultResponse(
        @SerialName("categories") val categorySuggestions: List<CategorySuggestionResponse>? = null,
        @SerialName("distance") val distanceSuggestion: NoResultDistanceResponse? = null
    )

    @Serializable
    data class CategorySuggestionResponse(
        @SerialName("id")val categoryId: String? = null,
        @SerialName("name")val name: String? = null,
        @SerialName("total_count") val totalCount: Int = 0
    )

    @Serializable
    data class NoResultDistanceResponse(
        @SerialName("distance") val distance: Int = 0,
        @SerialName("total_count") val totalCount: Int = 0
    )
}
