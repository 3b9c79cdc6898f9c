/*
 * Describes, for kotlinx.serialization, a JSON reply that lists observed searches, as Data entries
 * with Metadata, Links and an optional error string. Every property has a default, so a missing
 * key decodes to that default instead of failing.
 */
package com.norravia.listing.favorites.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class ObservedSearchesResponse constructor(
    val data: List<Data>? = null,
    val metadata: Metadata? = null,
    val links: Links? = null,
    val error: String? = null
) {

    @Serializable
    class Data constructor(
        val id: String? = null,
        val alarm: Boolean = false,
        @SerialName("is_invalid")
        val isInvalid: Boolean = false,
        @SerialName("found_all")
        val foundAll: Int? = 0,
        @SerialName("found_new")
        val foundNew: Int? = 0,
        @SerialName("last_seen_id")
        val lastSeenId: Int? = 0,
        val parameters: List<SearchParam>? = null,
        @SerialName("search_labels")
        val searchLabels: SearchLabels? = null
    )

    @Serializable
    class Href constructor(
        val href: String? = null
    )

    /**
     * Each link is a nested object holding one href string.
     */
    @Serializable
    class Links constructor(
        val self: Href? = null,
        val first: Href? = null,
        val next: Href? = null,
        val last: Href? = null
    )

    @Serializable
    class Metadata constructor(
        @SerialName("total_elements")
        val totalElements: Int = 0
    )

    @Serializable
    class SearchLabels constructor(
        val subdomain: String? = null
    )

    /**
     * The value field stays an undecoded JsonObject, so callers read its fields by key.
     */
    @Serializable
    class SearchParam constructor(
        val label: String? = null,
        val name: String? = null,
        val value: JsonObject? = null,
        @SerialName("value_label")
        val valueLabel: String? = null
    )
}
