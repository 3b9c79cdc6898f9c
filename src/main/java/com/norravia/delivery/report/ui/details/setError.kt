/*
 * Clears loading and raises the error flag, so toUiState shows Error.
 */
package com.norravia.delivery.report.ui.details

internal fun setError(state: ReportDetailsViewModelState) = state.copy(
    isLoading = false,
    isError = true,
)
