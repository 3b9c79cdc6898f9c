/*
 * Pairs a return overview with its optional, already localized status description.
 */
package com.norravia.delivery.returns.ui.overview

import com.norravia.delivery.returns.data.model.ReturnOverview

internal data class ReturnOverviewUiState(
    val returnOverview: ReturnOverview,
    val returnDescription: String?,
)
