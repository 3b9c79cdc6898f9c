/*
 * Immutable, Java-serializable record keyed by uuid, with ad details, buyer, timestamp, stars,
 * tags and deleted flag.
 */
package com.norravia.sellerreputation.data.model

import java.io.Serializable

data class ReceivedRatingModel(
    val uuid: String,
    val adDetails: AdDetailsModel,
    val buyerName: String,
    val placedDateInMillis: Long,
    val stars: Int,
    val tags: List<TagConfiguration>,
    val deleted: Boolean,
) : Serializable
