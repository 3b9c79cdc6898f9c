/*
 * Holds the views of one listing row, each looked up once by id when the holder is built. Nullable
 * fields allow layouts that omit that view. observeBtn and title are declared non-null, so
 * building the holder fails if the layout lacks either of them.
 */
package com.norravia.listing.recycler.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView

import com.norravia.listing.common.R
import com.norravia.listing.recycler.BaseRecyclerViewHolder

open class AdViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView){

	/**
	 * Identifies the bound ad. observeFavoriteAd compares incoming observed-state events against
	 * it.
	 */
	var adId: String? = null
	val photo: ImageView? = itemView.findViewById(R.id.photo)
	val noPhoto: View? = itemView.findViewById(R.id.nophoto)
	val topAd: View? = itemView.findViewById(R.id.top_ad)
	val location: TextView? = itemView.findViewById(R.id.ad_location)
	val timeAndDetails: TextView? = itemView.findViewById(R.id.ad_time)
	val observeBtn: ImageView = itemView.findViewById(R.id.observeBtn)
	val title: TextView = itemView.findViewById(R.id.title)
	val price: TextView? = itemView.findViewById(R.id.price)
	val previousPrice: TextView? = itemView.findViewById(R.id.previous_price)
	val deliveryIcon: ImageView? = itemView.findViewById(R.id.delivery_icon)
	/**
	 * Hosts Compose content inside this view-based row.
	 */
	val additionalInfoContainer: ComposeView? = itemView.findViewById(R.id.additionalInfoContainer)
	val newAdTag: View? = itemView.findViewById(R.id.newAdTag)
	val itemCondition: TextView? = itemView.findViewById(R.id.item_condition)

}
