/*
 * Immutable UI state for one returns list item, holding display text, the optional status and
 * report widgets, and flags for the seller view and action buttons.
 */
package com.norravia.delivery.returns.ui.components

import com.norravia.delivery.returns.ui.overview.state.ReportWidgetState

data class ListItemState(
    val imageUrl: String?,
    val title: String,
    val formattedPrice: String,
    val statusUiState: ListItemStatusState?,
    val orderId: String,
    val reportState: ReportWidgetState?,
    val isReport: Boolean,
    val isSeller: Boolean,
    val isConfirmDetailsButtonVisible: Boolean,
    val isPayForReturnButtonVisible: Boolean,
)
