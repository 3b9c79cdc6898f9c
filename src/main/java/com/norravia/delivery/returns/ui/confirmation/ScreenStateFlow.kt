/*
 * A cold flow that maps each upstream view-model state to a screen state; every collect starts a
 * new upstream collection.
 */
package com.norravia.delivery.returns.ui.confirmation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenStateFlow(
    private val upstream: Flow<ConfirmationViewModelState>
) : Flow<ConfirmationScreenState> {
    override suspend fun collect(collector: FlowCollector<ConfirmationScreenState>) {
        upstream.collect(ScreenStateCollector(collector))
    }
}
