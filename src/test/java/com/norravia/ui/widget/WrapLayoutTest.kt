/*
 * Lays out WrapLayout at an exact width of 100 with children 60, 30, 50 and 20 wide, each 10 high,
 * the last one gone. 60 + 30 = 90 fits the first row. Adding 50 would reach 140, so the third
 * child starts a second row at y = 10. The gone child takes no space, so the height is two rows of
 * 10.
 */
package com.norravia.ui.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WrapLayoutTest {

    @Test
    fun `a child that does not fit the row moves to the next one, gone children take no room`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = WrapLayout(activity)
        val sizes = listOf(60, 30, 50, 20)
        sizes.forEach { layout.addView(View(activity), ViewGroup.MarginLayoutParams(it, 10)) }
        layout.getChildAt(3).visibility = View.GONE
        // The height is UNSPECIFIED so the measured height comes only from the rows.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, 100, layout.measuredHeight)
        assertEquals(20, layout.measuredHeight)
        assertEquals(listOf(0 to 0, 60 to 0, 0 to 10), (0..2).map { layout.getChildAt(it).let { c -> c.left to c.top } })
    }
}
