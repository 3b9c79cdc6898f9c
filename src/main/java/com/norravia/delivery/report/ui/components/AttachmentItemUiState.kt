/*
 * Three attachment states share a file name, and only Success carries a token, so callers must
 * match the subclass to read it.
 */
package com.norravia.delivery.report.ui.components

internal sealed class AttachmentItemUiState{
    abstract val fileName: String

    data class Loading(override val fileName: String): AttachmentItemUiState()

    data class Success(override val fileName: String, val token: String): AttachmentItemUiState()

    data class Error(override val fileName: String): AttachmentItemUiState()
}
