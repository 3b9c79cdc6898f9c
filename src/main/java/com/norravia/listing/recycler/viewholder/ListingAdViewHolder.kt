/*
 * Sealed base type for the listing RecyclerView's ad view holders.
 */
package com.norravia.listing.recycler.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class ListingAdViewHolder(view: View) : RecyclerView.ViewHolder(view)
