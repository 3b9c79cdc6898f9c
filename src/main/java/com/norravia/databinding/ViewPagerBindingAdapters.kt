package com.norravia.databinding

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2

/** Shows the page at [position] (`app:newTab`), when it is not the current one. */
@BindingAdapter("newTab")
fun setNewTab(pager: ViewPager2, position: Int?) {
    if (position != null && position != pager.currentItem) {
        pager.currentItem = position
    }
}
