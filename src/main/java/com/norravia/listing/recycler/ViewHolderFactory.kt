package com.norravia.listing.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes and fills the rows of one item type of a list.
 */
interface ViewHolderFactory<VH : RecyclerView.ViewHolder, in T> {
    fun getViewHolder(viewGroup: ViewGroup): VH
    fun populateViewHolder(viewHolder: VH, position: Int, item: T)
}
