package com.norravia.listing.tile

import com.norravia.listing.AdInterface

/**
 * The listing's ad rows' callbacks together with those of the tiles between them: the feed-the-dog
 * tile's click and the restored-filters tile's clear.
 */
interface TilesCallback : AdInterface {
    val onFeedTheDogClicked: () -> Unit
    fun onClearRestoredFiltersClicked()
}
