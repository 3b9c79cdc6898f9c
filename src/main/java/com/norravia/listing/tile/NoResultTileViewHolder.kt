/*
 * Holds the no-result tile's label and message views, found by id when the holder is created.
 */
package com.norravia.listing.tile

import android.view.View
import android.widget.TextView
import com.norravia.listing.common.R
import com.norravia.listing.recycler.BaseRecyclerViewHolder

class NoResultTileViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
    val label: TextView = itemView.findViewById(R.id.label)
    val message: TextView = itemView.findViewById(R.id.message)
}
