/*
 * Shows nearby return points in a RecyclerView, with one data-bound row per point. swapData
 * replaces the whole list. Each row's binding receives its item and the shared click listener.
 */
package com.norravia.delivery.returns.point.picker.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norravia.delivery.returns.databinding.RowReturnsServicePointBinding

class ReturnsServicePointAdapter(
    private val clickListener: ServicePointClickListener,
) : RecyclerView.Adapter<ReturnsServicePointAdapter.VH>() {

    /**
     * Starts empty, so no rows appear until swapData is called.
     */
    private var data: List<ReturnsNearByPoint> = arrayListOf()

    fun swapData(data: List<ReturnsNearByPoint>) {
        // Keeps the caller's list reference and redraws every row, since no per-item diff is
        // computed.
        this.data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            RowReturnsServicePointBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = data.size

    inner class VH(
        private val itemBinding: RowReturnsServicePointBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: ReturnsNearByPoint, clickListener: ServicePointClickListener) {
            itemBinding.point = item
            itemBinding.clickListener = clickListener
        }
    }

}
