/*
 * Holder that only carries the ComposeView built by FiltersWereRestoredTileView.
 */
package com.norravia.listing.tile

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

internal class FiltersWereRestoredTileViewHolder(itemView: ComposeView) :
    RecyclerView.ViewHolder(itemView)
