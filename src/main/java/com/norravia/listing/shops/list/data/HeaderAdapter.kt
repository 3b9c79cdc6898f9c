/*
 * Adapter that always holds one header item, whose view comes from viewProvider each time a holder
 * is created, and binding does nothing. On a staggered grid the view gets full-span layout params,
 * and its holder reports through Paddable that it wants no padding.
 */
package com.norravia.listing.shops.list.data

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.listing.Paddable

@StabilityInferred(parameters = 0)
class HeaderAdapter(
    private val viewProvider: () -> View,
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.Adapter<HeaderAdapter.ViewHolder>() {

    companion object {
        /**
         * Width MATCH_PARENT, height WRAP_CONTENT, used only as the template for the grid's own
         * layout params.
         */
        private val DEFAULT_LAYOUT_PARAMS =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @StabilityInferred(parameters = 1)
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Paddable {
        override fun shouldAddPadding(): Boolean = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = viewProvider.invoke()
        // header spans all columns on a staggered grid
        if (layoutManager is StaggeredGridLayoutManager) {
            val params = layoutManager.generateLayoutParams(DEFAULT_LAYOUT_PARAMS)
            (params as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            view.layoutParams = params
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = 1

    /**
     * No-op, since viewProvider builds the view completely.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit
}
