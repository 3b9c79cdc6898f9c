/*
 * Supplies a fixed visible report state with a message and two attachment names, which the sample
 * return item state reuses.
 */
@file:JvmName("ReportWidgetUiStateKt")

package com.norravia.delivery.returns.ui.overview

internal val previewReportWidgetUiState = ReportWidgetUiState.Visible(
    message = "The purse has one stripe missing, ad says it’s a purse with a stripe, there are two...",
    attachmentFileNames = listOf("one", "two")
)
