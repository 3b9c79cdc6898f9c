/*
 * Ties the bulk delivery screen's one-shot view model events to snackbar and navigation handling.
 * Since collecting does not return while the flow is active, this must run in a coroutine whose
 * lifetime matches the screen.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import android.content.Context

import androidx.compose.material.ScaffoldState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.norravia.myads.impl.bulk.delivery.Destination
import com.norravia.myads.impl.bulk.delivery.manage.ManageDeliveryViewModel

// Tracks the page view, then handles view model events until the coroutine is cancelled
internal suspend fun collectBulkDeliveryEvents(
    manageViewModel: ManageDeliveryViewModel,
    scaffoldState: ScaffoldState,
    context: Context,
    navController: NavHostController,
    startDestination: Destination
) {
    // The page view goes through the view model's own scope rather than the caller's coroutine.
    manageViewModel.onTrackPageView(manageViewModel.viewModelScope, "bulk_delivery")
    // One collector instance is built here and reused for every emitted event.
    manageViewModel.eventsFlow.collect(
        BulkDeliveryEventCollector(
            scaffoldState = scaffoldState,
            context = context,
            navController = navController,
            startDestination = startDestination
        )
    )
}
