/*
 * Collector that turns each upstream value into a ReportDetailsUiState and emits it to the wrapped
 * collector, one output per input.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.core.helpers.UserSession
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapCollector<T>(
    private val collector: FlowCollector<ReportDetailsUiState>,
    private val userSession: UserSession,
    private val viewModel: ReportDetailsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a ReportDetailsViewModelState throws ClassCastException here; the
        // user id and formatter are read again on every emit.
        val uiState = (value as ReportDetailsViewModelState).toUiState(
            userId = userSession.getUserId(),
            dateTimeFormatter = viewModel.dateTimeFormatter
        )

        collector.emit(uiState)
    }
}
