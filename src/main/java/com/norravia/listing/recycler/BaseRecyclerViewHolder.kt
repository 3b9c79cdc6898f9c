/*
 * Open, empty holder base that adds nothing to RecyclerView.ViewHolder.
 */
package com.norravia.listing.recycler

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
open class BaseRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
