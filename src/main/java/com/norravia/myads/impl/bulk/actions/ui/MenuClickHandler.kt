/*
 * Handles toolbar menu clicks. Only ClearFilters has an effect: it resets the filters in the view
 * model and pops the back stack.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.navigation.NavHostController
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.myads.impl.bulk.actions.filters.FiltersViewModel

class MenuClickHandler(private val filtersViewModel: FiltersViewModel, private val navController: NavHostController) : (BulkActionsDestination.Menu) -> Unit {
    override fun invoke(it: BulkActionsDestination.Menu) {
        when(it) {
            BulkActionsDestination.Menu.ClearFilters -> {
                filtersViewModel.clearFilters()
                navController.popBackStack()
            }
            else -> {}
        }
    }
}
