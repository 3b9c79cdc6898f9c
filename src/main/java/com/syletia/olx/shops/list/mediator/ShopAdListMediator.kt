/*
 * Sets up an ad-aware list mediator for shop listings. At construction it registers that
 * SimpleTile rows are drawn with the shop_section_tile layout. All other behaviour comes from
 * AdsMediatorForUserListType.
 */
package com.syletia.olx.shops.list.mediator

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.norravia.listing.AdInterface
import com.norravia.listing.ListItemType
import com.norravia.listing.recycler.AdsMediatorForUserListType
import com.norravia.listing.tile.SimpleTile
import com.norravia.listing.tile.SimpleTileView
import javax.inject.Provider
import pl.norravia.cee.R

class ShopAdListMediator(
    context: Context,
    adInterface: AdInterface,
    lifecycleOwnerProvider: Provider<LifecycleOwner>,
    viewType: () -> ListItemType,
) : AdsMediatorForUserListType(
    context,
    adInterface,
    lifecycleOwnerProvider,
    viewType
) {
    init {
        // Runs after the superclass constructor, so the tile mapping is present once the mediator
        // object exists.
        addHandledRowType(
            SimpleTile::class.java,
            SimpleTileView(R.layout.shop_section_tile)
        )
    }
}
