/*
 * Collecting merges several loading flags into one view model flag, true while any is loading, and
 * emits Unit per combined value.
 */
package com.norravia.delivery.sectionflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

private class LoadingStatesCombined(
    private val flowArray: Array<Flow<Boolean>>,
    private val viewModel: SectionScreenViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        combine(flows = *flowArray, transform = { loadingFlows ->
            loadingFlows.any { isLoading -> isLoading }
        }).collect { isLoading ->
            viewModel._screenLoadingState.value = isLoading

            // While loading, the error is cleared; when loading ends the current error is kept,
            // and a cleared one is not restored.
            viewModel.screenState.update { state ->
                state.copy(
                    error = if (isLoading) null else state.error
                )
            }

            collector.emit(Unit)
        }
    }
}
