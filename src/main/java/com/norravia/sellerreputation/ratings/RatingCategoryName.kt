package com.norravia.sellerreputation.ratings

import kotlinx.serialization.Serializable

/**
 * The names of the categories where ratings are enabled.
 */
@Serializable
data class RatingCategoryName(val categories: List<String> = emptyList())
