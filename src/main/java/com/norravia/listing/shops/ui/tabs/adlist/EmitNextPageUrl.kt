/*
 * Forwards every next-page URL the paging source emits to this collector, in order.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<String?>.emitNextPageUrl(source: ShopAdsPagingSource) {
            emitAll(source.nextPageUrl)
        }
