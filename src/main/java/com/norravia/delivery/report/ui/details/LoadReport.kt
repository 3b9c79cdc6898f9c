package com.norravia.delivery.report.ui.details

import com.norravia.common.core.android.flow.mutate

/**
 * getReport returns a Result, so failures arrive through onFailure and are not thrown here.
 */
internal suspend fun ReportDetailsViewModel.loadReport() {
    repository.getReport(disputeId)
        .onFailure { viewModelState.mutate(ReportFailedUpdate) }
        .onSuccess { viewModelState.mutate(ReportUpdate(it)) }
}
