package com.norravia.sellerreputation.badges

import android.content.Context
import android.view.ViewGroup

/**
 * Which badges the current country shows, which of a user's badges are newly achieved, and the
 * screens and views that show them.
 */
interface BadgesController {
    fun isEnabled(badgeType: BadgeType?): Boolean

    fun isAnyEnabled(): Boolean

    fun getAchievementLevel(badge: Badge): BadgeLevel?

    fun getNewAchievementBadges(badges: List<Badge>): List<Badge>

    fun showAchievedActivity(context: Context, badges: List<Badge>)

    fun showBadges(
        badges: List<Badge>,
        container: ViewGroup,
        shownOnProfile: Boolean,
        trackBadgeClick: (String) -> Unit,
    )
}
