/*
 * Holds a seller's score and its ratings count as a serializable value.
 */
package com.norravia.sellerreputation.score

import java.io.Serializable

data class NewScoreModel(
    val score: Float,
    val ratingsCount: Long
) : Serializable
