package com.norravia.listing.tile

// Click handler that does nothing, used where the widget is shown without a real action
internal val filtersWereRestoredNoOpClick: () -> Unit = {}
