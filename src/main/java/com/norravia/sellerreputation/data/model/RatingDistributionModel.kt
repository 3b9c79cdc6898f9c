/*
 * Immutable, Java-serializable pair of a rating value and a Long quantity.
 */
package com.norravia.sellerreputation.data.model

import java.io.Serializable

data class RatingDistributionModel(
    val rating: Int,
    val quantity: Long,
) : Serializable
