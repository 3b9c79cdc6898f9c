/*
 * Holds a report's message text and the names of its attached files.
 */
package com.norravia.delivery.returns.ui.overview.state

data class ReportWidgetState(
    val message: String,
    val attachmentFileNames: List<String>,
)
