/*
 * Describes one attachment's display state; each variant keeps the file name, and only Success
 * adds a token.
 */
package com.norravia.delivery.report.ui.components

sealed class AttachmentUiState {
    abstract val fileName: String

    data class Loading(override val fileName: String) : AttachmentUiState()
    data class Success(override val fileName: String, val token: String) : AttachmentUiState()
    data class Error(override val fileName: String) : AttachmentUiState()
}
