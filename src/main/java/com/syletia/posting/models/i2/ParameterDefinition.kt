/*
 * Holds one parameter's definition as decoded by kotlinx.serialization, where `@SerialName` maps
 * snake_case input keys such as `url_key` onto the properties, and absent optional keys fall back
 * to their defaults.
 */
package com.syletia.posting.models.i2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless name, key, type, url_key, post_key and label are all present, since these
 * have no defaults. A missing `sort` gives an order of 1000.0, and every `var` field can be
 * changed after decoding.
 */
@Serializable
public data class ParameterDefinition(
    val name: String,
    val suffix: String? = null,
    val validators: Map<String, String>? = null,
    @SerialName("is_numeric")
    val isNumeric: Boolean = false,
    @SerialName("offer_seek")
    val offerSeek: String? = null,
    val id: String? = null,
    val key: String,
    val type: String,
    @SerialName("url_key")
    val urlKey: String,
    @SerialName("post_key")
    val postKey: String,
    val label: String,
    @SerialName("has_adding_form")
    val isHasAddingForm: Boolean = false,
    @SerialName("has_searching_form")
    val isHasSearchingForm: Boolean = false,
    @SerialName("has_ranges")
    var isHasRanges: Boolean = false,
    @SerialName("sort")
    var order: Float = 1000.0f,
    @SerialName("parent_id")
    var parentId: String? = null,
    @SerialName("parent_codes")
    var parentCode: List<String>? = null,
    @SerialName("group_search_id")
    var searchGroupId: Int? = null,
    @SerialName("group_adding_id")
    var addingGroupId: Int? = null,
    @SerialName("multi_select")
    var isMultiselect: Boolean = false,
    @SerialName("has_homepage_form")
    var isOnHomepage: Boolean = false
)
