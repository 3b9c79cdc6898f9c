package com.norravia.listing.compose

/**
 * Default no-op click handler for the [FilterBar] composable.
 */
internal val filterBarDefaultClick: () -> Unit = {}
