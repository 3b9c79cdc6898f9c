/*
 * Feeds a RecyclerView with part search results followed by two fixed choices for an unknown or
 * different part. Callers pass results through refreshElements and register a callback with
 * setOnSelectedItemListener; a row click then looks up the Part at that row's position in the
 * shared list and hands it to the callback.
 */
package com.norravia.cyrolia.impl.view.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norravia.cyrolia.impl.databinding.ResultBinding
import com.norravia.cyrolia.impl.domain.entities.Match
import com.norravia.cyrolia.impl.domain.entities.Part

class PartNumberResultsAdapter : RecyclerView.Adapter<PartNumberResultsAdapter.PartNumberResultsViewHolder>() {

    private var elements: MutableList<Part> = mutableListOf()
    private var selectItemListener: ((Part) -> Unit) = {}

    override fun getItemCount() = elements.size

    /**
     * Clears and refills the list, then appends the fixed entries, so three results give five rows
     * with the fixed ones at positions 3 and 4; an empty result still gives two rows.
     */
    fun refreshElements (result: List<Part>) {
        elements.clear()
        elements.addAll(result)
        addStaticOptions()
    }


    /**
     * Both fixed entries have an empty part number and differ by their match value.
     */
    private fun addStaticOptions() {
        elements.add(Part(partNumber = "", brand = "I don't know which exact one", partType = "").apply {
            match = Match.Companion.MatchType.UNKNOWN.value
        })
        elements.add(Part(partNumber = "", brand = "It's a different one", partType = "Add just the code").apply {
            match = Match.Companion.MatchType.DIFFERENT.value
        })
    }

    fun setOnSelectedItemListener(listener: ((Part) -> Unit)) {
        selectItemListener = listener
    }

    override fun onBindViewHolder(holder: PartNumberResultsViewHolder, position: Int) {
        val element = elements[position]
        holder.bindView(element)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartNumberResultsViewHolder {
        val binder = ResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartNumberResultsViewHolder(binder)
    }

    /**
     * Inner so a click can read the adapter's current list and listener.
     */
    inner class PartNumberResultsViewHolder(private val binding: ResultBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        fun bindView(part: Part) {
            binding.partNumberExisting.text = part.partNumber
            binding.partInfo.text = part.partType
            binding.partBrand.text = part.brand
        }

        override fun onClick(v: View?) {
            // Read at click time rather than bind time, so it follows the row's current place in
            // the list.
            val position = adapterPosition
            selectItemListener(elements[position])
        }

    }

}
