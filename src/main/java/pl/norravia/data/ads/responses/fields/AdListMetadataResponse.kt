/*
 * Describes the metadata block of an ad list response as kotlinx.serialization classes whose
 * nesting mirrors the JSON. Snake_case keys are mapped to properties through SerialName. Most
 * properties have defaults, so a missing key decodes to null, zero or an empty collection instead
 * of failing. Free-form parts such as targeting, suggestion changes and tile parameter values stay
 * as raw JsonObject.
 */
package pl.norravia.data.ads.responses.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * totalElements is nullable but defaults to 0, so an absent key gives 0 while an explicit JSON
 * null gives null.
 */
@Serializable
data class AdListMetadataResponse(
    @SerialName("total_elements") val totalElements: Int? = 0,
    val promoted: List<Int>? = null,
    @SerialName("campaign_source") val campaignSource: Map<String, List<String>>? = null,
    val tiles: List<Tile>? = null,
    val adverts: AdvertsDefinition? = null,
    @SerialName("new") val newAds: List<Int>? = null,
    @SerialName("search_suggestion") val searchSuggestion: SearchSuggestion? = null,
    @SerialName("filter_refinement") val filterRefinements: List<FilterRefinement>? = null,
    @SerialName("search_id") val searchId: String? = null,
) {

    /**
     * Only the two trailing properties have defaults, so every other key must be present in the
     * JSON (nullable ones may be null) or decoding of the tile fails.
     */
    @Serializable
    data class Tile(
        val id: String?,
        val type: String?,
        val position: Int,
        val title: String,
        val subtitle: String,
        val description: String?,
        @SerialName("button_label") val buttonLabel: String?,
        val parameters: List<SearchParam>,
        val photos: List<String>?,
        @SerialName("campaign_source") val campaignSource: String? = null,
        @SerialName("endpoint_path") val endpointPath: String? = null,
    ) {

        /**
         * Every field defaults to null, so an empty JSON object decodes.
         */
        @Serializable
        data class SearchParam(
            val label: String? = null,
            val name: String? = null,
            val value: JsonObject? = null,
            @SerialName("value_label") val valueLabel: String? = null,
        )
    }

    /**
     * config has no default, so an adverts object without it cannot be decoded.
     */
    @Serializable
    data class AdvertsDefinition(
        val config: AdvertConfig,
        val places: Map<String, List<Slot>>? = null,
    ) {

        @Serializable
        data class AdvertConfig(
            val targeting: JsonObject? = null,
        )

        /**
         * Like totalElements, frequency yields 0 when the key is missing but null when it is sent
         * as null.
         */
        @Serializable
        data class Slot(
            val frequency: Int? = 0,
            val layouts: List<String>? = null,
            @SerialName("device") val devices: List<String>? = null,
            val ads: List<Advert>? = null,
        ) {

            /**
             * provider is read from the JSON key "source".
             */
            @Serializable
            data class Advert(
                val priority: Int = 0,
                @SerialName("source") val provider: String? = null,
                val size: String? = null,
                val id: String? = null,
                val data: String? = null,
                val position: Int? = null,
                val categories: List<String>? = null,
            )
        }
    }

    @Serializable
    data class SearchSuggestion(
        val type: String? = null,
        val url: String? = null,
        val changes: JsonObject? = null,
    )

    @Serializable
    data class FilterRefinement(
        val filter: Filter? = null,
        val refiners: List<String?>? = null,
    ) {

        /**
         * value is non-nullable with an empty-map default, so a missing key gives an empty map but
         * an explicit null fails decoding.
         */
        @Serializable
        data class Filter(
            val name: String? = null,
            val label: String? = null,
            val value: Map<String, String> = HashMap(),
            @SerialName("value_label") val valueLabel: String? = null,
        )
    }
}
