/*
 * Pairs a domain claim overview with the item UI state shown for it and a seller flag kept apart
 * from the item's own flag.
 */
package com.norravia.delivery.returns.ui.overview

import com.norravia.delivery.returns.domain.model.ClaimOverview

data class ReturnOverviewItemUiState(
    val claimOverview: ClaimOverview,
    val returnItemUiState: ReturnItemUiState,
    val isSeller: Boolean
)
