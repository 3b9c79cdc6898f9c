package com.norravia.listing.tile

import com.norravia.common.data.AdListItem
import kotlinx.parcelize.Parcelize

/** The row at the top of a list whose search filters were restored from the last search; it carries no data. */
@Parcelize
data object FiltersWereRestoredTile : AdListItem()
