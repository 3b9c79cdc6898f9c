package com.norravia.listing.recycler.viewholder

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.norravia.common.data.openapi.Ad

/**
 * A listing row drawn by Compose: its ad is state, so binding another ad redraws the row.
 */
sealed class ComposeAdViewHolder(val composeView: ComposeView) : ListingAdViewHolder(composeView) {
    var ad: Ad? by mutableStateOf(null)
}

class GalleryAdViewHolder(composeView: ComposeView) : ComposeAdViewHolder(composeView)

class SmallAdViewHolder(composeView: ComposeView) : ComposeAdViewHolder(composeView)

class GridAdViewHolder(composeView: ComposeView) : ComposeAdViewHolder(composeView)
