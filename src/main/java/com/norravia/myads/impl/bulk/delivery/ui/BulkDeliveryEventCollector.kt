/*
 * Turns view model events into screen effects: an error shows a generic snackbar, and a submit
 * success opens the status screen for the submitted id. Any other event type falls through both
 * branches and is ignored here.
 */
package com.norravia.myads.impl.bulk.delivery.ui

import android.content.Context

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController

import com.norravia.myads.impl.bulk.delivery.Destination
import com.norravia.myads.impl.bulk.delivery.manage.Event
import com.norravia.ui.R

import kotlinx.coroutines.flow.FlowCollector

internal class BulkDeliveryEventCollector(
    private val scaffoldState: ScaffoldState,
    private val context: Context,
    private val navController: NavHostController,
    private val startDestination: Destination
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        if (value is Event.Error) {
            // showSnackbar suspends until the snackbar is dismissed, so later events wait until
            // then.
            scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.something_went_wrong))
        } else if (value is Event.SubmitSuccess) {
            // Opens the status screen and removes the start destination from the back stack
            navController.navigate(
                route = Destination.Status.createNavigationRoute(
                    value.id,
                    false,
                    true
                ),
                builder = PopUpToStart(startDestination)
            )
        }
    }
}
