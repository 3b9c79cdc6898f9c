/*
 * Holds a composable lambda that draws ContactCsScreen from the fixed sample contact state and the
 * sample ad data.
 */
package com.norravia.delivery.report.ui.contactCs

import androidx.compose.runtime.Composable
import com.norravia.delivery.report.ui.state.previewAdPreviewArguments

@Suppress("ktlint:standard:property-naming")
private val `lambda-1`: @Composable () -> Unit =
    @Composable {
        // Every callback is empty, so typing, attachment actions and sending leave the shown state
        // unchanged.
        ContactCsScreen(
            uiState = previewContactUiState,
            adPreviewData = previewAdPreviewArguments,
            onInputChange = {},
            onSelectFilesClick = {},
            onSelectPhotoClick = {},
            onRetryUpload = {},
            onDeleteAttachmentClick = {},
            onSendClick = {},
        )
    }
