/*
 * Contract that an adapter delegates to for choosing a row type, creating a holder for it and
 * binding a nullable item.
 */
package com.norravia.listing.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewMediator<T : Any, VH : RecyclerView.ViewHolder> {
    fun getItemType(item: T?, position: Int): Int
    fun getViewHolder(viewGroup: ViewGroup, type: Int): VH
    fun populateViewHolder(viewHolder: VH, item: T?, position: Int)
}
