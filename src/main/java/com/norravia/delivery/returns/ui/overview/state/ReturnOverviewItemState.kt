/*
 * Pairs a claim overview with the state of its list row and a flag marking the seller's side.
 */
package com.norravia.delivery.returns.ui.overview.state

import com.norravia.delivery.returns.domain.model.ClaimOverview
import com.norravia.delivery.returns.ui.components.ListItemState

data class ReturnOverviewItemState(
    val claimOverview: ClaimOverview,
    val listItemState: ListItemState,
    val isSeller: Boolean,
)
