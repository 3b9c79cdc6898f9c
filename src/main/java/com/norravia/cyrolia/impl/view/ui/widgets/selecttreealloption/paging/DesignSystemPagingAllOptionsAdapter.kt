package com.norravia.cyrolia.impl.view.ui.widgets.selecttreealloption.paging

import android.content.Context
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging.DesignSystemListViewHolder
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging.DesignSystemPagingAdapter
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

/**
 * The rows of one level of the select tree that offers an "All …" entry: the selected node is
 * ticked.
 */
class DesignSystemPagingAllOptionsAdapter(
    val context: Context?,
    itemsToBeDisplay: List<WidgetEntryNode>,
    searchItems: List<WidgetEntryNode>,
    listener: DesignSystemListViewHolder.DesignSystemListViewHolderClickListener,
    selectedItem: WidgetEntryNode,
    trackingParameters: MutableMap<String, Any>,
) : DesignSystemPagingAdapter(
    displayedItemsPerPage = itemsToBeDisplay,
    currentNode = selectedItem,
    searchItems = searchItems,
    viewHolderClickListener = listener,
    trackingParameters = trackingParameters,
)
