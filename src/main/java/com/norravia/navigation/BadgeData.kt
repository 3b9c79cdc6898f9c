package com.norravia.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norravia.design.core.compose.tokens
import com.norravia.navigation.compose.NavigationItem

/**
 * A badge on a bottom bar item: a number when [count] is set, otherwise a dot. A warning badge asks
 * the user to act (e.g. a pending verification).
 */
data class BadgeData(
    val count: Int? = null,
    val isWarning: Boolean = false,
)

@Composable
fun mapBadgeColor(badgeData: BadgeData): Color =
    if (badgeData.isWarning) {
        tokens.notifications.backgroundBrandNotificationWarning
    } else {
        tokens.notifications.backgroundBrandNotificationDot
    }

/**
 * Unread conversations show as a number on Messages; none shows no badge.
 */
fun MutableMap<NavigationItem, BadgeData>.chatBadge(unreadCount: Int) {
    if (unreadCount > 0) put(NavigationItem.Messages, BadgeData(count = unreadCount))
}

/**
 * Pending orders show as a number on My OLX; with none, a needed verification shows as a warning
 * dot.
 */
fun MutableMap<NavigationItem, BadgeData>.myOlxBadge(pendingOrders: Int, isKycNeeded: Boolean) {
    when {
        pendingOrders > 0 -> put(NavigationItem.MyOlx, BadgeData(count = pendingOrders))
        isKycNeeded -> put(NavigationItem.MyOlx, BadgeData(isWarning = true))
    }
}
