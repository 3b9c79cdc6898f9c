/*
 * Pairs each social account type with its wire value and badge drawables, with a lookup from a
 * value back to the type.
 */
package pl.velvolin.data.account

import pl.tablica.R

/**
 *
 * Types of social accounts
 */
enum class SocialAccountType(val value: String, val badgeId: Int, val syncBadgeId: Int) {
    FACEBOOK("facebook", R.drawable.olx_ic_fb, R.drawable.olx_ic_fb),
    VK("vk", R.drawable.vk_badge, R.drawable.kontakte_sync);

    companion object {

        /**
         * Exact, case-sensitive match; returns null for a null or unknown value.
         */
        infix fun withValue(value: String?) = values().firstOrNull { it.value == value }
    }
}
