/*
 * Maps a selected delivery status filter to an analytics event name and reports it through the
 * filters view model on that view model's coroutine scope.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.lifecycle.viewModelScope
import com.norravia.myads.impl.bulk.actions.filters.Filters
import com.norravia.myads.impl.bulk.actions.filters.FiltersViewModel

class DeliveryStatusTracker(private val filtersViewModel: FiltersViewModel) : (Filters.DeliveryStatus) -> Unit {
    override fun invoke(deliveryStatus: Filters.DeliveryStatus) {
        when (deliveryStatus) {
            Filters.DeliveryStatus.Enabled -> "bulk_actions_filter_ads_enabled"
            Filters.DeliveryStatus.Disabled -> "bulk_actions_filter_ads_disabled"
            // Selecting All gives null, so the let block is skipped and no event is tracked.
            Filters.DeliveryStatus.All -> null
        }?.let {
            filtersViewModel.onTrackEvent(filtersViewModel.viewModelScope, it)
        }
    }
}
