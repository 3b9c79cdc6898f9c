/*
 * Renders the bulk-actions history destination. Each composition sets the shared toolbar title and
 * gets the Hilt-scoped history view model. It records one page view per entry into composition and
 * passes the history flow to the screen. Item clicks go through HistoryItemClickHandler back to
 * the activity, which receives the same nav controller and view model.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.myads.impl.bulk.actions.history.BulkActionsHistoryScreen
import com.norravia.myads.impl.bulk.actions.history.BulkActionsHistoryViewModel

/**
 * Matches the composable content lambda type of a navigation destination, so an instance can be
 * passed where a destination body is expected.
 */
internal class BulkHistoryContent(
    private val activity: BulkActionsActivity,
    private val toolbarTitle: MutableState<String?>,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        toolbarTitle.value = activity.getString(BulkActionsDestination.History.toolbarTitle)
        val bulkActionsHistoryViewModel = hiltViewModel<BulkActionsHistoryViewModel>()
        // Keyed on Unit, so the page view is tracked once each time the destination enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            bulkActionsHistoryViewModel.onTrackPageView(
                scope = bulkActionsHistoryViewModel.viewModelScope,
                pageName = "bulk_history"
            )
        }
        BulkActionsHistoryScreen(
            historyFlow = bulkActionsHistoryViewModel.bulkActionsHistory,
            onClick = HistoryItemClickHandler(
                activity = activity,
                navController = navController,
                bulkActionsHistoryViewModel = bulkActionsHistoryViewModel
            ),
            modifier = Modifier.fillMaxSize()
        )
    }
}
