/*
 * Flow that maps view model states to UI states: each collect call collects the upstream anew
 * through a SpecialMapCollector wrapping the given downstream collector.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.core.helpers.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapFlow(
    private val upstream: Flow<ReportDetailsViewModelState>,
    private val userSession: UserSession,
    private val viewModel: ReportDetailsViewModel
) : Flow<ReportDetailsUiState> {
    override suspend fun collect(collector: FlowCollector<ReportDetailsUiState>) {
        // Runs in the collecting coroutine, so UI states reach the collector in upstream order and
        // the collector's suspension holds back upstream.
        upstream.collect(
            SpecialMapCollector(
                collector = collector,
                userSession = userSession,
                viewModel = viewModel
            )
        )
    }
}
