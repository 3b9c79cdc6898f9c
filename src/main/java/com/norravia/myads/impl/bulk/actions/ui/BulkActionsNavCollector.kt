/*
 * Keeps the toolbar in step with navigation. For every back stack entry the controller emits, it
 * recomputes the up-navigation flag, the title and the menu items and writes them into the shared
 * states.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.myads.impl.bulk.actions.getMenuItems
import com.norravia.myads.impl.bulk.actions.getToolbarTitle

suspend fun collectBackStackEntries(
    activity: BulkActionsActivity,
    navController: NavHostController,
    hasUpNavigationState: MutableState<Boolean>,
    toolbarTitleState: MutableState<String?>,
    menuItemsState: MutableState<List<BulkActionsDestination.Menu>>,
) {
    navController.currentBackStackEntryFlow.collect {
        // Falls back to true when the argument is missing or the entry has no arguments bundle.
        // This must run before the title step, which reads this flag.
        hasUpNavigationState.value = it.arguments?.getBoolean("hasUpNav", true) ?: true
        // The destination title is only shown when the screen has up navigation
        toolbarTitleState.value = it.getToolbarTitle()?.let { stringId ->
            activity.getString(stringId).takeIf { hasUpNavigationState.value }
        }
        menuItemsState.value = it.getMenuItems()
    }
}
