/*
 * Immutable, Java-serializable record of an id, a deleted flag and ad details.
 */
package com.norravia.sellerreputation.data.model

import java.io.Serializable

data class PlacedRatingModel(
    val id: String,
    val deleted: Boolean,
    val adDetails: AdDetailsModel,
) : Serializable
