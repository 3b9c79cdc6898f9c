/*
 * Extends the list-type ads mediator so that it also renders each kind of listing tile. The init
 * block registers one view holder factory for each tile class. The single TilesCallback is passed
 * to several factories as their listener, and it also supplies the discount and candidate banner
 * click handlers.
 */
package com.norravia.listing.tile

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.norravia.listing.ListItemType
import com.norravia.listing.recycler.AdsMediatorForUserListType
import javax.inject.Provider

class TilesAwareAdsMediator(
    context: Context,
    callback: TilesCallback,
    lifecycleOwnerProvider: Provider<LifecycleOwner>,
    noResultTileLabel: NoResultTileLabel,
    viewType: () -> ListItemType,
) :
    AdsMediatorForUserListType(context, callback, lifecycleOwnerProvider, viewType) {

    init {
        addHandledRowType(Tile::class.java, TileView())
        addHandledRowType(NoResultTile::class.java, NoResultTileView(noResultTileLabel))
        addHandledRowType(ExtendedSearchResultTile::class.java, ExtendedSearchResultTileView())
        // Passing callback here and on the next line only compiles because TilesCallback can serve
        // as both the spelling correction listener and the filter refinements listener.
        addHandledRowType(SpellingCorrectionTile::class.java, SpellingCorrectionTileView(callback))
        addHandledRowType(FilterRefinementsTile::class.java, FilterRefinementsTileView(callback))
        addHandledRowType(
            DiscountTile::class.java,
            DiscountTileView(callback.onDiscountBannerCanceled, callback.onDiscountBannerButtonClicked)
        )
        addHandledRowType(SimpleTile::class.java, SimpleTileView())
        addHandledRowType(HeaderLabelTile::class.java, HeaderLabelTileViewFactory())
        addHandledRowType(CandidateProfileBannerTile::class.java, CandidateProfileBannerTileViewFactory(callback.onCPBannerButtonClicked))
    }
}
