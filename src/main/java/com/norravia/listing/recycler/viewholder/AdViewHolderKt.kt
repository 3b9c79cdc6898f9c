/*
 * Keeps a row's favorite button in step with observed-ads state. Events for this holder's adId are
 * mapped to their observed flag and collected through the lifecycle owner, and each value swaps
 * the button icon.
 */
@file:JvmName("AdViewHolderKt")

package com.norravia.listing.recycler.viewholder

import androidx.lifecycle.LifecycleOwner

import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.ui.R

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

fun AdViewHolder.observeFavoriteAd(
	lifecycleOwner: LifecycleOwner,
	observedAdsManager: ObservedAdsManager
) {
	// The filter reads adId as each event arrives, so rebinding the holder changes which events
	// pass.
	val state = observedAdsManager.observedUiState.filter { adId == it.adId }
	lifecycleOwner.collectLatestLifecycleFlow(state.map { it.isObserved }) {
		this.setFavoriteButtonState(it)
	}
}

fun AdViewHolder.setFavoriteButtonState(highlighted: Boolean) {
	// Filled icon when observed, outline otherwise.
	observeBtn.setImageResource(if (highlighted) R.drawable.olx_ic_like_filled else R.drawable.olx_ic_like_thick)
}
