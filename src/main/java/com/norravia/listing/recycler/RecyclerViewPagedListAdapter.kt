/*
 * Paging adapter that forwards type lookup, holder creation and binding to a mediator. Each item
 * comes from getItem, which returns null for placeholders, so the mediator must accept null items.
 */
package com.norravia.listing.recycler

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
abstract class RecyclerViewPagedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val mediator: RecyclerViewMediator<T, VH>,
    diffCallback: DiffUtil.ItemCallback<T>,
) : PagingDataAdapter<T, VH>(diffCallback) {

    /**
     * The mediator receives the position alongside the item, so it can choose a type even when the
     * item is null.
     */
    override fun getItemViewType(position: Int): Int {
        return mediator.getItemType(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return mediator.getViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        populateViewHolder(holder, getItem(position), position)
    }

    /**
     * Public so that callers can bind a holder with an item they supply, not only through
     * onBindViewHolder.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun populateViewHolder(holder: VH, item: T?, position: Int) {
        mediator.populateViewHolder(holder, item, position)
    }
}
