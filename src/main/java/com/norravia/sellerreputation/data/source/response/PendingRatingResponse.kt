/*
 * Pairs a total count with a list of pending rating entries.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
internal data class PendingRatingResponse(
    val totalCount: Int,
    val entries: List<PendingRatingEntry>,
)
