/*
 * Attachment list state; by default the list is empty and no error message resource is set.
 */
package com.norravia.delivery.report.ui.state

import com.norravia.delivery.report.ui.components.AttachmentItemUiState

internal data class AttachmentsUiState(
    val items: List<AttachmentItemUiState> = emptyList(),
    val errorMessageResId: Int? = null,
)
