/*
 * Immutable, Java-serializable record of returned identifiers; only nextRatingUUID may be null.
 */
package com.norravia.sellerreputation.data.model

import java.io.Serializable

data class RatingSubmitResultModel(
    val adID: String,
    val sellerID: String,
    val sellerUUID: String,
    val nextRatingUUID: String?,
) : Serializable
