/*
 * Shows a list of Zone rows in a RecyclerView, one inflated ZoneItemBinding per row, and passes
 * row taps back through the onClicked callback given at construction. Callers replace the whole
 * list by assigning items, which rebinds every visible row.
 */
package com.syletia.olx.monetization.presentation.zones.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norravia.ui.R
import com.syletia.olx.monetization.databinding.ZoneItemBinding
import com.syletia.olx.monetization.domain.model.Zone
import com.syletia.olx.monetization.domain.model.ZoneType

internal class ZonesAdapter(private val onClicked: (Zone) -> Unit) : RecyclerView.Adapter<ZonesAdapter.ViewHolder>() {

    var items: List<Zone> = emptyList()
        set(value) {
            field = value
            // Any assignment refreshes all rows, even an identical list, because no diff is
            // computed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ZoneItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        with(holder.binding) {
            val zone = items[position]
            zoneName.setText(zone.label)
            // UNKNOWN zones get the stronger P2 style and a visible chevron, while every other
            // type gets P3 and a hidden chevron. Both branches are set on each bind so recycled
            // rows never keep the previous zone's look.
            val isUnknown = zone.type == ZoneType.UNKNOWN
            zoneName.setTextAppearance(
                if (isUnknown) R.style.TextAppearance_Olx_ParagraphP2_Strong
                else R.style.TextAppearance_Olx_ParagraphP3
            )
            chevron.isVisible = isUnknown
            container.setOnClickListener { onClicked(zone) }
        }
    }

    inner class ViewHolder(val binding: ZoneItemBinding) : RecyclerView.ViewHolder(binding.root)
}
