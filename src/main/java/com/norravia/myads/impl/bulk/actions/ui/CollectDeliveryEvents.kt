/*
 * Records a page view for the manage-delivery screen, then suspends while collecting the view
 * model's event flow, turning errors into snackbar messages and a successful submit into
 * navigation to the status screen. The call returns only once the flow completes or the calling
 * coroutine is cancelled.
 */
package com.norravia.myads.impl.bulk.actions.ui

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.myads.impl.bulk.actions.manage.Event
import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryViewModel
import com.norravia.myads.impl.utils.getMessage

internal suspend fun collectDeliveryEvents(
    manageViewModel: ManageDeliveryViewModel,
    scaffoldState: ScaffoldState,
    context: Context,
    navController: NavHostController,
    startDestination: BulkActionsDestination,
) = manageViewModel.apply {
    onTrackPageView(viewModelScope, "bulk_actions_manage_delivery")
    // Each showSnackbar call suspends until its snackbar is dismissed, so later events are not
    // handled before then; event types other than these two are ignored.
    eventsFlow.collect { event ->
        when (event) {
            is Event.Error -> scaffoldState.snackbarHostState.showSnackbar(
                message = event.throwable.getMessage(context)
            )
            is Event.SubmitSuccess -> {
                navController.navigate(
                    BulkActionsDestination.Status.createNavigationRoute(
                        statusId = event.reportLink,
                        isManageDelivery = true,
                        hasUpNav = false,
                        isAfterAction = true
                    )
                ) {
                    // Popping inclusively also removes the start destination, so Back from the
                    // status screen does not return to the popped screens.
                    popUpTo(startDestination.route) {
                        inclusive = true
                    }
                }
            }
            else -> {}
        }
    }
}
