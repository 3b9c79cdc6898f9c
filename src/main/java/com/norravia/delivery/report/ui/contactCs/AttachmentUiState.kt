/*
 * Models one attachment's upload state: loading, failed, or succeeded with a token. Every state
 * carries the file name.
 */
package com.norravia.delivery.report.ui.contactCs

sealed class AttachmentUiState {
    abstract val fileName: String
    data class Loading(override val fileName: String): AttachmentUiState()
    data class Success(override val fileName: String, val token: String): AttachmentUiState()
    data class Error(override val fileName: String): AttachmentUiState()
}
