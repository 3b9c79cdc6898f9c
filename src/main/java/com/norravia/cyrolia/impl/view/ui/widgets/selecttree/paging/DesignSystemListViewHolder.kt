package com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

/**
 * One row of a select-tree level: the node's label, a chevron when the node has children and a tick
 * when it is the selected one. A tap on the row opens the node ([DesignSystemListViewHolderClickListener.click]).
 */
open class DesignSystemListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface DesignSystemListViewHolderClickListener {
        /** The node was opened: its children are shown, or it is chosen when it has none. */
        fun click(selectedItem: WidgetEntryNode)

        /** The node was chosen as it is, without opening it. */
        fun selectItem(item: WidgetEntryNode)
    }

    private val label: TextView = itemView.findViewById(R.id.element_text)
    private val next: ImageView = itemView.findViewById(R.id.item_next_button)
    private val selectedLogo: ImageView = itemView.findViewById(R.id.item_selected_logo)

    open fun bind(
        node: WidgetEntryNode,
        isSelected: Boolean,
        listener: DesignSystemListViewHolderClickListener,
    ) {
        label.text = node.label
        next.visibility = if (node.children.isEmpty()) View.GONE else View.VISIBLE
        selectedLogo.visibility = if (isSelected) View.VISIBLE else View.GONE
        itemView.setOnClickListener { listener.click(node) }
    }

    companion object {
        fun create(parent: ViewGroup): DesignSystemListViewHolder = DesignSystemListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.design_system_holder_layout, parent, false)
        )
    }
}
