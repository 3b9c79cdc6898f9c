package com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

/**
 * The rows of one select-tree level: the pages that the paging source loads, or, while a search
 * query is typed, the level's items and the search items whose label holds the query.
 */
open class DesignSystemPagingAdapter(
    val displayedItemsPerPage: List<WidgetEntryNode> = emptyList(),
    val withEditing: Boolean = false,
    val currentNode: WidgetEntryNode = WidgetEntryNode(),
    val searchItems: List<WidgetEntryNode> = emptyList(),
    val viewHolderClickListener: DesignSystemListViewHolder.DesignSystemListViewHolderClickListener,
    val trackingParameters: MutableMap<String, Any> = mutableMapOf(),
) : PagingDataAdapter<WidgetEntryNode, DesignSystemListViewHolder>(DIFF), Filterable {

    /** The search results shown instead of the pages; null while no query is typed. */
    private var filteredItems: List<WidgetEntryNode>? = null

    override fun getItemCount(): Int = filteredItems?.size ?: super.getItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignSystemListViewHolder =
        DesignSystemListViewHolder.create(parent)

    override fun onBindViewHolder(holder: DesignSystemListViewHolder, position: Int) {
        val node = filteredItems?.get(position) ?: getItem(position) ?: return
        holder.bind(node, isSelected(node), viewHolderClickListener)
    }

    open fun isSelected(node: WidgetEntryNode): Boolean =
        !currentNode.isEmpty() && node.key == currentNode.key

    /** Leaves the search results and shows the level's pages again. */
    fun reLoadSearchItems() {
        filteredItems = null
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            val found = if (query.isEmpty()) null else (displayedItemsPerPage + searchItems)
                .filter { it.label.contains(query, ignoreCase = true) }
                .distinctBy { it.key }
            return FilterResults().apply { values = found; count = found?.size ?: 0 }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filteredItems = results?.values as List<WidgetEntryNode>?
            notifyDataSetChanged()
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<WidgetEntryNode>() {
            override fun areItemsTheSame(oldItem: WidgetEntryNode, newItem: WidgetEntryNode) = oldItem.key == newItem.key
            override fun areContentsTheSame(oldItem: WidgetEntryNode, newItem: WidgetEntryNode) = oldItem == newItem
        }
    }
}
