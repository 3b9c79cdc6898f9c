package com.norravia.listing.shops.ui.tabs.adlist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for a list state that filters out the states which are not loaded or empty.
 */
internal class ListStateFilterFlow(
    private val flow: Flow<ShopAdsPagingSource.ListState>
) : Flow<ShopAdsPagingSource.ListState> {

    /**
     * Each collect wraps the upstream once, so states that are neither loaded nor empty never
     * reach the collector; the upstream runs again per collection.
     */
    override suspend fun collect(collector: FlowCollector<ShopAdsPagingSource.ListState>) {
        flow.collect(
            ListStateFilterCollector(collector)
        )
    }
}
