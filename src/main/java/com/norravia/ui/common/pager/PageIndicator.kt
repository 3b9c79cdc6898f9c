package com.norravia.ui.common.pager

import androidx.viewpager.widget.ViewPager

/**
 * Shows which page of a ViewPager is current. It listens to the pager itself, so a caller that
 * needs page events registers through [setOnPageChangeListener] instead of on the pager.
 */
interface PageIndicator : ViewPager.OnPageChangeListener {
    fun setViewPager(view: ViewPager)

    fun setViewPager(view: ViewPager, initialPosition: Int)

    fun setCurrentItem(item: Int)

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?)

    fun notifyDataSetChanged()
}
