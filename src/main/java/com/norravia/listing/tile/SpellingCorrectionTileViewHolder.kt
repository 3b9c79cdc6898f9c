/*
 * Holds the spelling correction tile's label and original-query views, found by id when the holder
 * is created.
 */
package com.norravia.listing.tile

import android.view.View
import android.widget.TextView
import com.norravia.listing.common.R
import com.norravia.listing.recycler.BaseRecyclerViewHolder

class SpellingCorrectionTileViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
    val label: TextView = itemView.findViewById(R.id.label)
    val originalQuery: TextView = itemView.findViewById(R.id.original_query)
}
