/*
 * Holds one category record decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * onto Kotlin properties through SerialName.
 */
package com.norravia.category.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only icon, viewType and children have defaults and may be missing from the JSON; any other
 * absent key makes decoding fail. Children and parent are integer ids, not nested objects.
 */
@Serializable
class CategoryResponse(
    @SerialName("category_id") val id: Int,
    val parent: Int,
    val code: String,
    val position: Int,
    @SerialName("tree_revision") val treeRevision: Int,
    val icon: Icon? = null,
    val type: String,
    val name: String,
    @SerialName("view_type") val viewType: String? = null,
    @SerialName("is_addable") val isAddable: Boolean,
    @SerialName("is_searchable") val isSearchable: Boolean,
    @SerialName("is_offer_seekable") val isOfferSeekable: Boolean,
    @SerialName("is_business") val isBusiness: Boolean,
    val level: Int,
    @SerialName("max_photos") val maxPhotos: Int,
    val path: String,
    val children: List<Int> = emptyList()
) {
    /**
     * When an icon is present, both of its image URLs are required.
     */
    @Serializable
    class Icon(@SerialName("image_url") val url: String, @SerialName("big_image_url") val bigUrl: String)
}
