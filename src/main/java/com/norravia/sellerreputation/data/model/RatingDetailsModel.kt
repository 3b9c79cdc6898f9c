/*
 * Immutable, Java-serializable record of one rating's details; its nested ad details and tags must
 * also be serializable.
 */
package com.norravia.sellerreputation.data.model

import java.io.Serializable

data class RatingDetailsModel(
    val adDetails: AdDetailsModel,
    val buyerName: String,
    val orderDateInMillis: Long,
    val placedDateInMillis: Long,
    val stars: Int,
    val tags: List<TagConfiguration>,
    val deletionReason: String?,
) : Serializable
