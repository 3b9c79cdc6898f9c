/*
 * Checks that CirclePageIndicator starts at the page given to setViewPager and follows later
 * changes to the pager's current item. It also checks that page selections are passed on to a
 * listener set on the indicator rather than on the pager. The pager uses a three-page adapter
 * whose pages are plain views.
 */
package com.norravia.ui.common.pager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CirclePageIndicatorTest {

    @Test
    fun `the indicator follows the pager and passes page events on`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = ViewPager(activity).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 3
                // Each page object is the view that instantiateItem added, so a view matches only
                // its own page.
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int) = View(activity).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
            }
        }
        val selected = mutableListOf<Int>()
        val indicator = CirclePageIndicator(activity)
        // The indicator is attached at page 1, so it reports page 1 before the pager ever moves.
        indicator.setViewPager(pager, 1)
        indicator.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) { selected += position }
        })
        assertEquals(1, indicator.currentPage)
        // Moving the pager to page 2 updates the indicator, and the listener receives that one
        // selection.
        pager.currentItem = 2
        assertEquals(2, indicator.currentPage)
        assertEquals(listOf(2), selected)
    }
}
