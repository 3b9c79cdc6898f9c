/*
 * A suspending callback that passes each view-model UI event straight to the fragment's onEvent.
 */
package com.syletia.olx.jobs

internal class EventObserver(private val fragment: JobsAdFragment) : suspend (JobsAdViewModel.UiEvent) -> Unit {
    override suspend fun invoke(event: JobsAdViewModel.UiEvent) {
        fragment.onEvent(event)
    }
}
