/*
 * Holds the filter refinement tile's label and revert views, found once by id when the holder is
 * created.
 */
package com.norravia.listing.tile

import android.view.View
import android.widget.TextView
import com.norravia.listing.common.R
import com.norravia.listing.recycler.BaseRecyclerViewHolder

class FilterRefinementsTileViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
    val label: TextView = itemView.findViewById(R.id.label)
    val revert: TextView = itemView.findViewById(R.id.revert)
}
