/*
 * Only sets loading, so an earlier isError still wins in toUiState.
 */
package com.norravia.delivery.report.ui.details

internal fun setLoading(state: ReportDetailsViewModelState) = state.copy(
    isLoading = true,
)
