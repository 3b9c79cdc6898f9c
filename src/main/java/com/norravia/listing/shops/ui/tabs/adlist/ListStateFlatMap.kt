/*
 * Lets a list-state collector forward every state from the paging source's listState flow.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ShopAdsPagingSource.ListState>.emitListStates(ads: ShopAdsPagingSource) {
    emitAll(
        ads.listState
    )
}
