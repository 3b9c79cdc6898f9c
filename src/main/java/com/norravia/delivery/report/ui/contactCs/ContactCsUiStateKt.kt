@file:JvmName("ContactCsUiStateKt")

package com.norravia.delivery.report.ui.contactCs

import com.norravia.delivery.report.ui.components.AttachmentItemUiState
import com.norravia.delivery.report.ui.state.AttachmentsUiState
import com.norravia.delivery.report.ui.state.TextInputUiState

// Sample state used by the screen previews.
internal val previewContactUiState = ContactCsUiState.Contact(
    reply = TextInputUiState.Content("I'm very sorry, I forgot to add a little detail to the ad"),
    attachments = AttachmentsUiState(
        listOf(
            AttachmentItemUiState.Loading(
                fileName = "cat.jpg"
            ),
            AttachmentItemUiState.Success(
                fileName = "dog.jpg",
                token = "token"
            ),
            AttachmentItemUiState.Error(
                fileName = "fish.jpg"
            )
        )
    ),
    characterUpperLimit = 80
)
