package com.norravia.listing.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * This class holds metadata info from the ad list endpoints.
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
    @SerialName("search_id") val searchId: String? = null,
    val source: AdListSourceResponse? = null,
    @SerialName("sources") val sourcesScores: Map<String, AdListSourcesScoresResponse>? = null,
    @SerialName("sub_sections") val subSections: List<SubSection>? = null
) {

    /**
     * The changes object is kept as raw JSON, so its keys are never checked at parse time.
     */
    @Serializable
    data class SearchSuggestion(
        val type: String? = null,
        val url: String? = null,
        val changes: JsonObject? = null
    )

    /**
     * Tile requires position, title, subtitle and parameters. The nullable fields without defaults
     * must still be present as keys unless the Json instance sets explicitNulls = false.
     */
    @Serializable
    data class Tile(
        /**
         * The ID of the tile
         */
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
        @SerialName("endpoint_path") val endpointPath: String? = null
    ) {

        /**
         * This class holds the specific search parameter.
         * @property label This label describes the parameter.
         * @property name The parameter name.
         * @property value The value of the property
         */
        @Serializable
        data class SearchParam(
            val label: String? = null,
            val name: String? = null,
            val value: JsonObject? = null,
            @SerialName("value_label") val valueLabel: String? = null
        )
    }

    /**
     * Parsing fails when "adverts" is present without "config", because config has no default;
     * only "places" may be left out.
     */
    @Serializable
    data class AdvertsDefinition(
        val config: AdvertConfig,
        val places: Map<String, List<Slot>>? = null,
    ) {
        /**
         * Targeting stays as raw JSON and is passed along without a fixed schema.
         */
        @Serializable
        data class AdvertConfig(
            val targeting: JsonObject? = null,
        )

        /**
         * A missing "frequency" reads as 0 rather than null, but an explicit JSON null still
         * yields null.
         */
        @Serializable
        data class Slot(
            val frequency: Int? = 0,
            val layouts: List<String>? = null,
            @SerialName("device") val devices: List<String>? = null,
            val ads: List<Advert>? = null
        ) {
            /**
             * A missing priority decodes as 0. The JSON key "source" is mapped to provider so that
             * it is not confused with the list-level source fields.
             */
            @Serializable
            data class Advert(
                val priority: Int = 0,
                @SerialName("source") val provider: String? = null,
                val size: String? = null,
                val id: String? = null,
                val data: String? = null,
                val position: Int? = null,
                val categories: List<String>? = null
            )
        }
    }

    /**
     * This class holds the info to identify the sources used.
     * @property promoted This value contains all the name of the sources used to return the
     * promoted ads.
     * @property organic This value contains all the name of the sources used to return the
     * organic ads.
     */
    @Serializable
    data class AdListSourceResponse(
        val promoted: List<String>? = null,
        val organic: List<String>? = null
    )

    /**
     * Entries are keyed by the JSON "sources" object; the key and the inner source string are
     * separate values.
     */
    @Serializable
    data class AdListSourcesScoresResponse(
        val source: String? = null,
        val metadata: SourceMetadata? = null
    )

    /**
     * Score is null when the server omits it, so callers must not treat null as zero.
     */
    @Serializable
    data class SourceMetadata(
        val score: Double? = null,
    )

    /**
     * This class holds the info to identify the sub sections.
     */
    @Parcelize
    @Serializable
    class SubSection(
        val message: String,
        @SerialName("ads_idx") val adIndexes: List<Int>
    ): Parcelable
}
