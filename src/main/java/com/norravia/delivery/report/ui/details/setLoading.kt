package com.norravia.delivery.report.ui.details

/**
 * Only raises the loading flag and leaves any earlier error flag in place.
 */
private fun setLoading(state: ReportDetailsViewModelState) = state.copy(
    isLoading = true,
)
