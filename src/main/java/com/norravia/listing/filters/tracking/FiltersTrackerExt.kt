package com.norravia.listing.filters.tracking

import com.norravia.common.tracker.TrackerData
import com.norravia.listing.ListItemType
import com.norravia.listing.tracker.viewType

/** The list's view type, under its key. */
fun TrackerData.listingType(viewType: ListItemType) = viewType(viewType.key)
