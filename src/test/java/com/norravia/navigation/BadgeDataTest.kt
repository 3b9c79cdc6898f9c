/*
 * Builds the bottom navigation's badge map with the chatBadge and myOlxBadge builders and checks
 * which tabs get a badge: zero counts add nothing, a count shows as a number, and a needed
 * verification without pending orders shows as a warning.
 */
package com.norravia.navigation

import com.norravia.navigation.compose.NavigationItem
import org.junit.Assert.assertEquals
import org.junit.Test

class BadgeDataTest {

    private fun badges(unread: Int, pendingOrders: Int, kycNeeded: Boolean) = buildMap {
        chatBadge(unread)
        myOlxBadge(pendingOrders, kycNeeded)
    }

    @Test
    fun `counts show as numbers and a needed verification as a warning dot`() {
        assertEquals(emptyMap<NavigationItem, BadgeData>(), badges(0, 0, false))
        // With 2 pending orders and verification needed, the count wins and My OLX shows 2, not a
        // warning.
        assertEquals(
            mapOf(NavigationItem.Messages to BadgeData(count = 3), NavigationItem.MyOlx to BadgeData(count = 2)),
            badges(3, 2, true),
        )
        assertEquals(mapOf(NavigationItem.MyOlx to BadgeData(isWarning = true)), badges(0, 0, true))
    }
}
