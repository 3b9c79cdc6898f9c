/*
 * Models the contact screen as one of four states: loading, a blocking error, the editable reply
 * form, or a sent reply that holds its arguments.
 */
package com.norravia.delivery.report.ui.contactCs

import com.norravia.delivery.report.navigation.screens.ReplySuccessArgs
import com.norravia.delivery.report.ui.state.AttachmentsUiState
import com.norravia.delivery.report.ui.state.TextInputUiState

internal sealed interface ContactCsUiState {
    data object Loading : ContactCsUiState
    data object BlockingError : ContactCsUiState

    /**
     * Only characterUpperLimit lacks a default, so every Contact must be built with it.
     */
    data class Contact(
        val reply: TextInputUiState = TextInputUiState.Content(),
        val attachments: AttachmentsUiState = AttachmentsUiState(),
        val replySubmitted: Boolean = false,
        val errorMessageResId: Int? = null,
        val characterUpperLimit: Int
    ) : ContactCsUiState

    data class ReplySent(
        val args: ReplySuccessArgs
    ) : ContactCsUiState
}
