/*
 * Navigates to the filters screen with default options, leaving the current screen on the back
 * stack.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import androidx.navigation.NavHostController

import com.norravia.myads.impl.bulk.delivery.Destination

internal class FiltersNavAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Destination.Filters.createNavigationRoute())
    }
}
