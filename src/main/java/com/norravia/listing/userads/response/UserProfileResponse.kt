package com.norravia.listing.userads.response

import kotlinx.serialization.Serializable

/**
 * A user's public profile (`users/{id}/`), as the seller's ads screen reads it.
 */
@Serializable
data class UserProfileResponse(
    val data: UserProfile
)
