/*
 * Applies newly chosen filters to the filters view model, then pops one back stack entry to leave
 * the current screen.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.navigation.NavHostController
import com.norravia.myads.impl.bulk.actions.filters.Filters
import com.norravia.myads.impl.bulk.actions.filters.FiltersViewModel

class FilterUpdateHandler(private val filtersViewModel: FiltersViewModel, private val navController: NavHostController) : (Filters) -> Unit {
    override fun invoke(newFilters: Filters) {
        filtersViewModel.onUpdateFilters(newFilters)
        navController.popBackStack()
    }
}
