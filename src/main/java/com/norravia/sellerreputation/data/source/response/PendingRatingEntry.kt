/*
 * Holds one pending rating: its identifiers, dates, ad details and seller name.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

/**
 * Only adImageURL may be missing when decoded; it then becomes null.
 */
@Serializable
internal data class PendingRatingEntry(
    val ratingUUID: String,
    val interactionDate: Long,
    val expirationDate: Long,
    val timeLeft: Int,
    val adTitle: String,
    val adImageURL: String? = null,
    val sellerName: String,
)
