/*
 * Registers a view factory for each listing tile class on an AdsMediator, so items of that class
 * are drawn by the matching factory.
 */
package com.norravia.listing.tile

import com.norravia.listing.recycler.AdsMediator

/**
 * Callbacks from tilesCallback and the no-result label are handed to the factories that need them
 * when they are registered.
 */
fun AdsMediator.handleListingTiles(
    tilesCallback: TilesCallback,
    noResultTileLabel: NoResultTileLabel,
) {
    addHandledRowType(Tile::class.java, TileView())
    addHandledRowType(NoResultTile::class.java, NoResultTileView(noResultTileLabel))
    addHandledRowType(ExtendedSearchResultTile::class.java, ExtendedSearchResultTileView())
    // The bound method reference ties clear-restored-filters clicks to this tilesCallback
    // instance.
    addHandledRowType(
        FiltersWereRestoredTile::class.java,
        FiltersWereRestoredTileView(tilesCallback::onClearRestoredFiltersClicked),
    )
    addHandledRowType(SimpleTile::class.java, SimpleTileView())
    // Both header label variants use the same factory class, each with its own instance.
    addHandledRowType(HeaderLabelTileRes::class.java, HeaderLabelTileViewFactory())
    addHandledRowType(HeaderLabelTileString::class.java, HeaderLabelTileViewFactory())
    addHandledRowType(FeedTheDogTile::class.java, FeedTheDogTileView(tilesCallback.onFeedTheDogClicked))
}
