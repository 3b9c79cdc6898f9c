/*
 * Shows NearByPoint rows in a RecyclerView through a data-binding row layout. Each row receives
 * its point and the single click listener passed to the adapter. swapData replaces the list and
 * refreshes every row.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norravia.delivery.pl.impl.databinding.RowServicePointBinding

class ServicePointAdapter(
    private val clickListener: ServicePointClickListener
) : RecyclerView.Adapter<ServicePointAdapter.VH>() {

    private var data: List<NearByPoint> = ArrayList()

    /**
     * The list is kept by reference, not copied, and every row is redrawn because no item-level
     * change is computed.
     */
    fun swapData(data: List<NearByPoint>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = RowServicePointBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val itemBinding: RowServicePointBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: NearByPoint, clickListener: ServicePointClickListener) {
            itemBinding.point = item
            itemBinding.clickListener = clickListener
        }
    }
}
