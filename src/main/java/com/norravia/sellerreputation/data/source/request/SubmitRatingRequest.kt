package com.norravia.sellerreputation.data.source.request

import kotlinx.serialization.Serializable

/**
 * Body of a rating submission: the stars given and the ids of the tags picked.
 */
@Serializable
data class SubmitRatingRequest(
    val ratingVal: Int,
    val tags: List<Long>,
)
