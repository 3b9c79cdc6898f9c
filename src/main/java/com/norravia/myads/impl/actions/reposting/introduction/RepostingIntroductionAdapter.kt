/*
 * Shows a fixed list of PageData as reposting introduction pages, one item per list entry. Each
 * page is inflated from a single layout and filled by RepostingPageViewHolder.
 */
package com.norravia.myads.impl.actions.reposting.introduction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norravia.myads.impl.R

class RepostingIntroductionAdapter(
    private val items: List<PageData>,
): RecyclerView.Adapter<RepostingPageViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RepostingPageViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view: View = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_reposting_page, parent, false)
        return RepostingPageViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RepostingPageViewHolder,
        position: Int,
    ) {
        // RecyclerView only asks for positions below getItemCount, so the index stays inside
        // items.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
