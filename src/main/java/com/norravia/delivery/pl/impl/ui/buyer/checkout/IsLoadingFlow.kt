/*
 * Exposes only the loading flag of each ViewState from the source, collecting the source afresh
 * per collector and repeating equal values.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import com.norravia.delivery.pl.impl.domain.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class IsLoadingFlow(private val source: Flow<ViewState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { state -> collector.emit(state.isLoading) }
    }
}
