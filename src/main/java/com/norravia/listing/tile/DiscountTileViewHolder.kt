/*
 * Holds the discount tile's child views, looked up once by id when the holder is created so that
 * each bind can reuse them.
 */
package com.norravia.listing.tile

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.norravia.listing.common.R
import com.norravia.listing.recycler.BaseRecyclerViewHolder

class DiscountTileViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
    val discountPercent: TextView = itemView.findViewById(R.id.discount_percent)
    val discountDescription: TextView = itemView.findViewById(R.id.discount_description)
    /**
     * Bound to buttonListener in DiscountTileView.
     */
    val discountButton: Button = itemView.findViewById(R.id.discount_sneak_peek)
    val discountClose: ImageView = itemView.findViewById(R.id.discount_close)
}
