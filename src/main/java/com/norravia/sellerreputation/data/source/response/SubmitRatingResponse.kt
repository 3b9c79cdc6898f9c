/*
 * Serializable holder of ad and seller IDs; nextRatingUUID decodes as null when the payload omits
 * that field.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
data class SubmitRatingResponse(
    val adID: String,
    val sellerID: String,
    val sellerUUID: String,
    val nextRatingUUID: String? = null
)
