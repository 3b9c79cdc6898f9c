/*
 * Holds one reposting introduction page view and fills its icon, title and description from a
 * PageData.
 */
package com.norravia.myads.impl.actions.reposting.introduction

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norravia.myads.impl.databinding.ItemRepostingPageBinding

class RepostingPageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * The binding is created once per holder, so each bind call only sets values.
     */
    private val binding= ItemRepostingPageBinding.bind(itemView)

    fun bind(pageData: PageData) {
        // The icon, title and description are passed as resource ids, not as drawables or text.
        binding.icon.setImageResource(pageData.icon)
        binding.title.setText(pageData.title)
        binding.description.setText(pageData.description)
    }
}
