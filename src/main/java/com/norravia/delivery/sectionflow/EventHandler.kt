/*
 * Routes events from a screen's view models to navigation and UI callbacks. observeEvents starts
 * one collecting coroutine per source, meaning every section view model that implements HasEvents
 * plus screenStateHolderViewModel. Each collected event then passes through handleEvent. Shared
 * events map onto the constructor callbacks, and any other event is handed to the section-specific
 * handler.
 */
package com.norravia.delivery.sectionflow

import androidx.compose.runtime.Composable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class EventHandler<T : SectionEvents>(
    private val handler: Handler<T>,
    private val nextScreen: (String) -> Unit,
    private val openUrl: (String) -> Unit,
    private val showErrorMessage: (Int) -> Unit,
    private val launchLoginScreen: () -> Unit,
    private val launchUpdateAppScreen: () -> Unit = {},
    private val exit: () -> Unit,
    private val navigate: (String) -> Unit = {},
    private val showBottomSheet: (@Composable (() -> Unit) -> Unit) -> Unit = {},
    internal val screenStateHolderViewModel: SectionScreenViewModel,
) {

    internal fun handleEvent(event: SectionEvents) {
        when (event) {
            is SectionEvents.NextScreen -> nextScreen(event.orderId)
            is SectionEvents.Navigate -> navigate(event.route)
            is SectionEvents.ShowBottomSheet -> showBottomSheet(event.content)
            is SectionEvents.LaunchLoginScreen -> launchLoginScreen()
            is SectionEvents.OpenUrl -> openUrl(event.url)
            is SectionEvents.ErrorMessage -> showErrorMessage(event.text)
            is SectionEvents.LaunchUpdateAppScreen -> {
                // exit is called before launchUpdateAppScreen, so the current flow is closed first
                // and the update screen is opened second.
                exit()
                launchUpdateAppScreen()
            }

            is SectionEvents.Exit -> exit()
            // Section-specific events go to the handler
            else -> (event as? T)?.let { handler.handleEvent(it) }
        }
    }

    suspend fun observeEvents(sectionVMs: List<SectionViewModel<*, *>>) {
        // coroutineScope suspends until every launched collector ends. observeEvents therefore
        // returns only after all flows complete or the calling scope is cancelled.
        coroutineScope {
            (sectionVMs.filterIsInstance<HasEvents>() + screenStateHolderViewModel).forEach {
                launch {
                    it.eventsFlow
                        .collect { event -> handleEvent(event) }
                }
            }
        }
    }
}
