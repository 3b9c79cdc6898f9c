/*
 * Shows a list of Cost rows in a RecyclerView: swapData replaces the whole list, and each row
 * hands its Cost to the ItemPriceBinding data-binding layout.
 */
package com.norravia.delivery.pl.impl.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norravia.delivery.pl.impl.databinding.ItemPriceBinding

internal class PriceBreakdownAdapter : RecyclerView.Adapter<PriceBreakdownAdapter.VH>() {

    private var data: List<Cost> = emptyList()

    inner class VH(private val itemBinding: ItemPriceBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Cost) {
            itemBinding.cost = item
        }
    }

    /**
     * The given list is kept by reference, so changing it later without calling swapData again
     * would leave the rows out of step with the item count.
     */
    fun swapData(data: List<Cost>) {
        this.data = data
        // Every row is redrawn because the new list is not diffed against the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position])
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
