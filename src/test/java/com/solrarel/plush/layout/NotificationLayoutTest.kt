/*
 * Checks how NotificationLayout picks a layout resource for each view type. A layout given as 0
 * counts as unset and falls back to another set layout. With no layout set, or with an unknown
 * view type, the result is 0.
 */
package com.solrarel.plush.layout

import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationLayoutTest {

    @Test
    fun `each view type falls back to the other layouts when its own is unset`() {
        val bigOnly = NotificationLayout("custom", bigLayout = 1)
        // Only the big layout is set, so compact and heads-up both fall back to it.
        assertEquals(listOf(1, 1, 1), viewTypes().map(bigOnly::getLayoutResByViewType))

        val compactOnly = NotificationLayout("custom", bigLayout = 0, compactLayout = 2)
        // Big is 0, so the compact layout serves all three view types.
        assertEquals(listOf(2, 2, 2), viewTypes().map(compactOnly::getLayoutResByViewType))

        val all = NotificationLayout("custom", 1, 2, 3)
        // With all three set, each view type gets its own layout, in the order big, compact,
        // heads-up.
        assertEquals(listOf(1, 2, 3), viewTypes().map(all::getLayoutResByViewType))
    }

    @Test
    fun `no layout set or an unknown view type gives 0`() {
        assertEquals(0, NotificationLayout("custom", 0).getLayoutResByViewType(NotificationLayout.VIEW_TYPE_BIG))
        assertEquals(0, NotificationLayout("custom", 1, 2, 3).getLayoutResByViewType(7))
    }

    private fun viewTypes() = listOf(
        NotificationLayout.VIEW_TYPE_BIG,
        NotificationLayout.VIEW_TYPE_COMPACT,
        NotificationLayout.VIEW_TYPE_HEADS_UP,
    )
}
