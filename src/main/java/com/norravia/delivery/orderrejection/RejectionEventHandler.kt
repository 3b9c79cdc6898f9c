/*
 * Routes section-flow events to callbacks from the rejection UI. observeEvents collects the flow
 * and hands each event to handleEvent. Login and update-app events open their screen and then
 * dismiss the sheet. Exit dismisses and then refreshes, and error messages go to showErrorMessage.
 * Any other event is ignored. The error and update-app callbacks default to doing nothing.
 */
package com.norravia.delivery.orderrejection

import com.norravia.delivery.sectionflow.SectionEvents
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

class RejectionEventHandler(
    private val showErrorMessage: (Int) -> Unit = {},
    private val launchLoginScreen: () -> Unit,
    private val refresh: () -> Unit,
    private val dismiss: () -> Unit,
    private val launchUpdateAppScreen: () -> Unit = {},
    private val eventsFlow: Flow<SectionEvents>
) {

    private fun handleEvent(event: SectionEvents) {
        when (event) {
            is SectionEvents.LaunchLoginScreen -> {
                launchLoginScreen()
                dismiss()
            }

            is SectionEvents.ErrorMessage -> showErrorMessage(event.text)
            is SectionEvents.LaunchUpdateAppScreen -> {
                launchUpdateAppScreen()
                dismiss()
            }

            is SectionEvents.Exit -> {
                // Exit dismisses before it refreshes the underlying screen.
                dismiss()
                refresh()
            }
            else -> Unit
        }
    }
    // Suspends until the flow completes or the calling coroutine is cancelled, handling events one
    // at a time in order.
    suspend fun observeEvents() {
        coroutineScope {
            eventsFlow.collect { event ->
                handleEvent(event)
            }
        }
    }
}
