package com.norravia.sellerreputation.ratings

import kotlinx.serialization.Serializable

/**
 * The categories where ratings are enabled, as the ratings service lists them.
 */
@Serializable
data class RatingCategoryData(val categories: Set<String> = emptySet())
