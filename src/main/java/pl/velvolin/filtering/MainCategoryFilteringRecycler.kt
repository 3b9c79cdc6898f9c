/*
 * Shows a list of SimpleCategory items as two kinds of row: an item with a non-empty header
 * becomes a header row, and any other item becomes a category row. getItemViewType maps each item
 * to an enum ordinal, and onCreateViewHolder uses that ordinal to pick the layout.
 * onBindViewHolder lets the base class bind first, then adds colors, the indicator and an optional
 * label to category rows, or sets the text of header rows.
 */
package pl.velvolin.filtering

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import d.k.i.k.b_2
import ui.common.view.util.KeyboardHelper
import ui.filtering.list.FilteringRecycler
import pl.tablica.R
import pl.velvolin.data.category.SimpleCategory

class MainCategoryFilteringRecycler(
    context: Context,
    items: List<SimpleCategory>,
    lastPosition: Int,
    listRowListener: (Int) -> Unit,
) : FilteringRecycler<SimpleCategory>(context, items, lastPosition, listRowListener) {

    /**
     * The enum ordinal is the view type, and onCreateViewHolder compares against the same
     * ordinals, so the two methods stay in step. For example, a header of null or "" gives
     * VIEW_TYPE_CATEGORY, which is 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].header.isNullOrEmpty()) {
            CategoryViewType.VIEW_TYPE_CATEGORY.ordinal
        } else {
            CategoryViewType.VIEW_TYPE_HEADER.ordinal
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base binding runs first, so the styling below replaces whatever it set on the same
        // views.
        super.onBindViewHolder(holder, position)
        if (holder is FilteringRecycler.ItemViewHolder) {
            val color = items[position].color
            holder.containerView?.setBackgroundColor(b_2.a(context, color.background))
            holder.iconView?.background?.setTint(b_2.c(context, color.circleColor))

            KeyboardHelper.show(holder.indicatorView)

            // The text is cleared as well as hidden, so a recycled holder does not keep the
            // previous item's label.
            if (items[position].label.isNullOrBlank()) {
                KeyboardHelper.hide(holder.labelView)
                holder.labelView?.text = ""
            } else {
                KeyboardHelper.show(holder.labelView)
                holder.labelView?.text = items[position].label
            }
        }
        if (holder is HeaderViewHolder) {
            holder.headerView?.text = items[position].header
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == CategoryViewType.VIEW_TYPE_HEADER.ordinal) {
            val view = LayoutInflater.from(context).inflate(R.layout.category_filtering_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.main_category_filtering_item, parent, false)
            FilteringRecycler.ItemViewHolder(view)
        }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val headerView: TextView? = view.findViewById<TextView>(R.id.header)
    }

    enum class CategoryViewType {
        VIEW_TYPE_HEADER, VIEW_TYPE_CATEGORY
    }
}
