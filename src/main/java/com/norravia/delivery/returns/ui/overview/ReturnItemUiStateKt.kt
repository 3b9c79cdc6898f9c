/*
 * Builds a sample return item for a seller with an open report; it nests the sample report widget
 * state and a yellow reviewing status.
 */
@file:JvmName("ReturnItemUiStateKt")

package com.norravia.delivery.returns.ui.overview

import com.norravia.ui.R
import java.time.ZonedDateTime

internal val previewReturnItemUiState = ReturnItemUiState(
    imageUrl = null,
    title = "Purse with strap",
    formattedPrice = "55 zł",
    statusUiState = StatusUiState(
        title = R.string.sd_reviewing_buyer_report,
        description = DescriptionState.WithDateTime(
            resId = R.string.sd_reviewing_buyer_report_description,
            actionDeadline = ZonedDateTime.now()
        ),
        statusColor = StatusColor.YELLOW
    ),
    orderId = "orderId",
    reportState = previewReportWidgetUiState,
    isReport = true,
    isSeller = true,
    isConfirmDetailsButtonVisible = true,
    isPayForReturnButtonVisible = false
)
