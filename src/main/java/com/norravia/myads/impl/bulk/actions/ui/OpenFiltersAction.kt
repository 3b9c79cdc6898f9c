/*
 * A no-argument function object that, when invoked, navigates the held NavHostController to the
 * route built for the Filters destination.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.navigation.NavHostController
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination

internal class OpenFiltersAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() = navController.navigate(
        BulkActionsDestination.Filters.createNavigationRoute()
    )
}
