package com.norravia.listing.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Pure adapter for short layout management and viewholder callbacks.
 * Doesn't know about concrete item type - only indexed types (see [IRecyclerViewMediator] description)
 *
 * @param VH is `RecyclerView.ViewHolder` child implementation
 * @param T is bound data type for the layout. For [Parcelable] you may use [UniversalMediator]
 */
class RecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(
    val mediator: IRecyclerViewMediator<T, VH>
) : RecyclerView.Adapter<VH>() {

    /**
     * The new item is appended, so its adapter position is the last index after insertion.
     */
    fun addItem(item: T) {
        mediator.addItem(item)
        notifyItemInserted(mediator.getItemCount() - 1)
    }

    fun addItem(position: Int, item: T) {
        mediator.addItem(position, item)
        // The mediator's position is unmapped to the adapter position before notifying, so
        // mediators that shift positions stay consistent.
        notifyItemInserted(mediator.unmapPosition(position))
    }

    /**
     * Item changes are not tracked per position here, so the whole data set is invalidated even
     * when appending.
     */
    fun addItems(items: Collection<T>, initial: Boolean) {
        mediator.addItems(items, initial)
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, item: T) {
        mediator.updateItem(position, item)
        // Reports a single changed row at the unmapped position.
        notifyItemRangeChanged(mediator.unmapPosition(position), 1)
    }

    fun removeItem(position: Int) {
        mediator.removeItem(position)
        // Unmapping happens after removal; a mediator whose mapping depends on item count must
        // still give the old adapter position.
        notifyItemRemoved(mediator.unmapPosition(position))
    }

    fun clearAllItems() {
        mediator.clearAllItems()
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return mediator.getItemCount() == 0
    }

    override fun getItemCount(): Int {
        return mediator.getItemCount()
    }


    override fun getItemViewType(position: Int): Int {
        return mediator.getItemType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return mediator.getViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        populateViewHolder(holder, position)
    }

    fun populateViewHolder(holder: VH, position: Int) {
        return mediator.populateViewHolder(holder, position)
    }


}
