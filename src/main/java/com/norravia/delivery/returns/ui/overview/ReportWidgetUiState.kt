/*
 * Describes the report widget as either hidden or shown with a message and the names of attached
 * files.
 */
package com.norravia.delivery.returns.ui.overview

sealed interface ReportWidgetUiState {
    object Gone : ReportWidgetUiState
    data class Visible(
        val message: String,
        val attachmentFileNames: List<String>
    ) : ReportWidgetUiState
}
