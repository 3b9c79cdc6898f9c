/*
 * Serializable holder for a single rating count, kept as a Long.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
data class Ratings(val count: Long)
