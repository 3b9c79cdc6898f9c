package com.norravia.listing.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager adapter whose pages are plain views made by instantiateView; the views on screen are
 * kept by position until the pager destroys them.
 */
abstract class ViewPagerAdapter<V : View>(private val context: Context) : PagerAdapter() {

    protected val imageViews = HashMap<Int, V>()

    abstract fun instantiateView(context: Context, container: ViewGroup, position: Int): V

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = instantiateView(context, container, position)
        container.addView(view)
        imageViews[position] = view
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
        imageViews.remove(position)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
