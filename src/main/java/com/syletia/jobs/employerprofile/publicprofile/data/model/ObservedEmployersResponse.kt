/*
 * Describes the decoded shape of an observed-employers response for kotlinx.serialization: a page
 * of entries with their search parameters, a total count and paging links. Every property has a
 * default, so a key absent from the JSON decodes to null, false or zero instead of failing.
 */
package com.syletia.jobs.employerprofile.publicprofile.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ObservedEmployersResponse(
    val data: List<Data>? = null,
    val metadata: Metadata? = null,
    val links: Links? = null,
    val error: String? = null,
) {

    @Serializable
    data class Data(
        val id: String? = null,
        val alarm: Boolean = false,
        @SerialName("is_invalid") val isInvalid: Boolean = false,
        val foundAll: Int? = 0,
        @SerialName("found_new") val foundNew: Int? = 0,
        @SerialName("last_seen_id") val lastSeenId: Int? = 0,
        val parameters: List<SearchParam>? = null,
        @SerialName("search_labels") val searchLabels: SearchLabels? = null,
    )

    @Serializable
    data class SearchParam(
        val label: String? = null,
        val name: String? = null,
        val value: JsonObject? = null,
        @SerialName("value_label") val valueLabel: String? = null,
    )

    @Serializable
    data class Href(
        val href: String? = null,
    )

    @Serializable
    data class SearchLabels(
        val subdomain: String? = null,
    )

    @Serializable
    data class Metadata(
        @SerialName("total_elements") val totalElements: Int = 0,
    )

    @Serializable
    data class Links(
        val self: Href? = null,
        val first: Href? = null,
        val next: Href? = null,
        val last: Href? = null,
    )
}
