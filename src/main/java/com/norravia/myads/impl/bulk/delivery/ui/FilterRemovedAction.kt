/*
 * Exposes the filters view model's removal handler as a function value taking the filter to drop.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import com.norravia.myads.impl.bulk.delivery.filters.Filters
import com.norravia.myads.impl.bulk.delivery.filters.FiltersViewModel

internal class FilterRemovedAction(
    private val viewModel: FiltersViewModel
) : (Filters.Filter) -> Unit {
    override fun invoke(filter: Filters.Filter) {
        viewModel.onFilterRemoved(filter)
    }
}
