/*
 * Forwards the fragment's owner-action view-model streams to its helper: UI events go to
 * handleUiEvent, owner-action events to handleEvent.
 */
package pl.velvolin.fragments.myads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserveEventsBlock(
    private val fragment: MyAdsListFragment
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Separate launches keep one collect from blocking the other; invoke returns at once while
        // both keep running in the given scope.
        with(coroutineScope) {
            launch {
                fragment.ownerActionsViewModel.uiEvent.collect { uiEvent ->
                    fragment.ownerActionsHelper.handleUiEvent(uiEvent)
                }
            }
            launch {
                fragment.ownerActionsViewModel.ownerActionEvents.collect { event ->
                    fragment.ownerActionsHelper.handleEvent(event)
                }
            }
        }
    }
}
