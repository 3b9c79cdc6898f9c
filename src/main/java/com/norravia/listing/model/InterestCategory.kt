package com.norravia.listing.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A category the user said they are interested in, as the categories-of-interest service lists it.
 */
@Serializable
data class InterestCategory(
    @SerialName("category_id") val categoryId: Int,
    @SerialName("name") val name: String? = null,
)
