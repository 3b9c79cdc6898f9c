package com.norravia.listing.shops.ui.tabs.adlist

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for a list state that filters out the states which are not loaded or empty.
 */
internal class ListStateFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not a ListState throws ClassCastException here
        // even though T is generic.
        val state = value as ShopAdsPagingSource.ListState
        if (state.isLoaded() || state.isEmpty()) {
            collector.emit(value)
        }
    }
}
