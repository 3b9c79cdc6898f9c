package com.norravia.sellerreputation.badges

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of updateBadgeInformation: the achievement the user has now been shown.
 */
@Serializable
data class BadgeAchievementRequest(
    @SerialName("achievement")
    val achievement: String,
)
