/*
 * Serializable pending rating: the ad, order time in milliseconds and tag configurations.
 */
package com.norravia.sellerreputation.data.model

import java.io.Serializable

data class PendingRatingDetailsModel(
    val adDetails: AdDetailsModel,
    val orderDateInMillis: Long,
    val tags: List<TagConfiguration>
) : Serializable
