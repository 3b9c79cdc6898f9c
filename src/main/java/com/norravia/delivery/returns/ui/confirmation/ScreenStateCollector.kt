/*
 * Casts each emitted value to ConfirmationViewModelState, throwing ClassCastException otherwise,
 * and forwards its screen state downstream.
 */
package com.norravia.delivery.returns.ui.confirmation

import kotlinx.coroutines.flow.FlowCollector

class ScreenStateCollector<T>(
    private val collector: FlowCollector<ConfirmationScreenState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as ConfirmationViewModelState).toScreenState())
    }
}
