/*
 * Forwards the paging source's total ad count emissions to this collector unchanged.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Int?>.emitTotalAdCount(source: ShopAdsPagingSource) {
            emitAll(source.totalAdCount)
        }
