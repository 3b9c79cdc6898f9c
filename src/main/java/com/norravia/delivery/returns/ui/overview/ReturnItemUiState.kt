/*
 * Holds what one returned item shows; the price arrives preformatted, image and status may be
 * absent, and button visibility comes in as flags.
 */
package com.norravia.delivery.returns.ui.overview

data class ReturnItemUiState(
    val imageUrl: String?,
    val title: String,
    val formattedPrice: String,
    val statusUiState: StatusUiState?,
    val orderId: String,
    val reportState: ReportWidgetUiState,
    val isReport: Boolean,
    val isSeller: Boolean,
    val isConfirmDetailsButtonVisible: Boolean,
    val isPayForReturnButtonVisible: Boolean
)
