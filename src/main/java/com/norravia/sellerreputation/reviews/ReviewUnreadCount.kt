package com.norravia.sellerreputation.reviews

import kotlinx.serialization.Serializable

/**
 * How many received reviews the user has not read yet.
 */
@Serializable
data class ReviewUnreadCount(val count: Int = 0)
