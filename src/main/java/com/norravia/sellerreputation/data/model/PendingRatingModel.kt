/*
 * Immutable, Java-serializable record pairing an id and a day count with ad details.
 */
package com.norravia.sellerreputation.data.model

import java.io.Serializable

data class PendingRatingModel(
    val id: String,
    val timeLeftInDays: Int,
    val adDetails: AdDetailsModel,
) : Serializable
