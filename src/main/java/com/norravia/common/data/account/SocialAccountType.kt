package com.norravia.common.data.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.tablica.R

/**
 * The social network an account was made with; value is its API name and badgeId the badge drawn
 * on the user's photo.
 */
@Serializable
enum class SocialAccountType(val value: String, val badgeId: Int, val syncBadgeId: Int) {
    @SerialName("facebook")
    FACEBOOK("facebook", R.drawable.olx_ic_fb, R.drawable.olx_ic_fb),

    @SerialName("vk")
    VK("vk", R.drawable.vk_badge, R.drawable.kontakte_sync);

    companion object {
        /**
         * Null for a null value or one that matches no type.
         */
        infix fun withValue(value: String?) = entries.firstOrNull { it.value == value }
    }
}
