/*
 * Serializable holder for total, valid and deleted rating counts, each a Long.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
data class RatingsDetails(
    val totalCount: Long,
    val validCount: Long,
    val deletedCount: Long
)
