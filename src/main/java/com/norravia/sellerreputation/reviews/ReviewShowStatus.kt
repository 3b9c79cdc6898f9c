package com.norravia.sellerreputation.reviews

import kotlinx.serialization.Serializable

/**
 * Whether the user's received reviews are to be shown (My OLX shows its old received-ratings
 * item only when show is true).
 */
@Serializable
data class ReviewShowStatus(val show: Boolean = false)
