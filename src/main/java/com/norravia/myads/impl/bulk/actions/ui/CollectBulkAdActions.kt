/*
 * Records a page view, then suspends while collecting the view model's events, turning errors into
 * snackbars and successful submits into navigation to the status screen.
 */
package com.norravia.myads.impl.bulk.actions.ui

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionEvent
import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionViewModel
import com.norravia.myads.impl.utils.getMessage

internal suspend fun collectBulkAdActions(
    model: BulkAdActionViewModel,
    context: Context,
    scaffoldState: ScaffoldState,
    navController: NavHostController,
    startDestination: BulkActionsDestination
) {
    // Tracked once per call, before any event is collected.
    model.onTrackPageView(model.viewModelScope, "bulk_action")

    model.eventsFlow.collect { event ->
        when(event) {
            is BulkAdActionEvent.Error -> {
                val message = event.throwable.getMessage(context)
                // showSnackbar suspends until the snackbar is dismissed, so the next event is not
                // handled until then.
                scaffoldState.snackbarHostState.showSnackbar(message = message)
            }
            is BulkAdActionEvent.SubmitSuccess -> {
                navController.navigate(BulkActionsDestination.Status.createNavigationRoute(event.id, false, false, true)) {
                    // Popping up to and including the start destination clears the bulk action
                    // screens from the back stack, so going back from the status screen does not
                    // return to them.
                    popUpTo(startDestination.route) {
                        inclusive = true
                    }
                }
            }
        }
    }
}
