/*
 * Passes each sort field the flow emits to applySortingField; because a StateFlow never completes,
 * this suspends until its coroutine is cancelled.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import com.norravia.common.parameter.ValueApiParameterField

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ShopAdListViewModel.collectSortParameters(sortParameterFlow: MutableStateFlow<ValueApiParameterField?>) {
        sortParameterFlow.collectLatest { applySortingField(it) }
    }
