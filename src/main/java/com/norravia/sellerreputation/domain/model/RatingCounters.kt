/*
 * Holds three integer counts, each defaulting to zero when omitted.
 */
package com.norravia.sellerreputation.domain.model

data class RatingCounters(
    val received: Int = 0,
    val pending: Int = 0,
    val placed: Int = 0
)
