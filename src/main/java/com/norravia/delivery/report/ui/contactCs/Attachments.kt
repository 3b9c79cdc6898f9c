/*
 * Shows the attachments of a contact form as a column, followed by a button that asks the caller
 * to attach photos. Each attachment that has not failed becomes a row with an icon and its file
 * name. A loading row shows a progress indicator, and a finished row shows a remove button. Any
 * failures are folded into one error message under the list. Removal reports only the file name,
 * so the caller must map that name back to its attachment. The previews render the mixed,
 * error-free and empty cases.
 */
package com.norravia.delivery.report.ui.contactCs

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.P4

import com.norravia.ui.R

/**
 * Test tags let UI tests find the progress indicator, the remove button and each row.
 */
const val ATTACHMENTS_PROGRESS_BAR_TAG = "ATTACHMENTS_PROGRESS_BAR_TAG"
const val ATTACHMENTS_REMOVE_ATTACHMENT_TAG = "ATTACHMENTS_REMOVE_ATTACHMENT_TAG"
const val ATTACHMENTS_ITEM = "ATTACHMENTS_ITEM"

@Composable
private fun AttachmentItem(
    state: AttachmentUiState,
    onClickRemoveAttachment: (String) -> Unit,
) {
    // Error rows use the error text colour and every other state uses the secondary colour, while
    // the icon tint stays the same.
    val textColor = if (state is AttachmentUiState.Error) {
        getTokens().text.textGlobalError
    } else {
        getTokens().text.textGlobalSecondary
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(18.dp)
            .testTag(ATTACHMENTS_ITEM),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description.
        Image(
            painterResource(R.drawable.olx_ic_attachment),
            null,
            colorFilter = ColorFilter.tint(getTokens().global.backgroundBrandTertiary)
        )
        Text(
            text = state.fileName,
            color = textColor,
            style = P4
        )
        // The weighted spacer takes up the free width, which pushes the indicator or button to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Loading rows cannot be removed. Success and Error rows get a remove button, and any
        // other subtype gets no trailing element.
        if (state is AttachmentUiState.Loading) {
            EllipsisProgressIndicator(
                modifier = Modifier.testTag(ATTACHMENTS_PROGRESS_BAR_TAG)
            )
        } else if (state is AttachmentUiState.Success || state is AttachmentUiState.Error) {
            IconButton(
                modifier = Modifier.testTag(ATTACHMENTS_REMOVE_ATTACHMENT_TAG),
                onClick = {
                    onClickRemoveAttachment.invoke(state.fileName)
                }) {
                Icon(
                    painter = painterResource(id = R.drawable.olx_ic_cross),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(2.dp)
                        .size(14.dp)
                )
            }
        }
    }
}

@Composable
fun Attachments(
    modifier: Modifier = Modifier,
    attachments: List<AttachmentUiState>,
    onClickRemoveAttachment: (String) -> Unit,
    onClickAttachPhotos: () -> Unit
) {

    // This is checked on the unfiltered list, so the message still appears when every attachment
    // failed and no rows are drawn. For example, Loading, Success and Error give two rows and one
    // message.
    val hasError = attachments.any { it is AttachmentUiState.Error }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Failed attachments are not listed; a single error message is shown below instead
            attachments
                .filter { it !is AttachmentUiState.Error }
                .forEach { attachment ->
                    AttachmentItem(
                        state = attachment,
                        onClickRemoveAttachment = onClickRemoveAttachment,
                    )
                }
        }

        // Only one message is shown, however many attachments failed.
        if (hasError) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.sd_report_attachment_error),
                color = getTokens().text.textGlobalError,
                style = P4
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The offset moves the button 16dp left when drawn, but its layout slot stays where it
        // was, so neighbours do not move.
        OlxTertiaryButton(
            modifier = Modifier.offset(
                x = (-16).dp
            ),
            text = stringResource(id = R.string.sd_attach_photos),
            iconRes = R.drawable.olx_ic_extend,
            onClick = onClickAttachPhotos
        )
    }
}

/**
 * The same content is rendered once with the light and once with the dark night-mode setting.
 */
@Preview(name = "Light mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewAttachments() {
    // The list holds one attachment in each state, which exercises the indicator, the remove
    // button and the error message together.
    val attachments = listOf(
        AttachmentUiState.Loading(
            fileName = "bird.jpg"
        ),
        AttachmentUiState.Success(
            fileName = "dog.jpg",
            token = "token"
        ),
        AttachmentUiState.Error(
            fileName = "cat.jpg",
        ),
    )

    OlxTheme {
        Attachments(
            modifier = Modifier.background(getTokens().global.backgroundGlobalPrimary),
            attachments = attachments,
            onClickRemoveAttachment = {},
            onClickAttachPhotos = {}
        )
    }
}

@Preview
@Composable
private fun PreviewAttachmentsWithoutError() {
    // With no Error entry, the error message and its 8dp spacer are left out.
    val attachments = listOf(
        AttachmentUiState.Loading(
            fileName = "bird.jpg"
        ),
        AttachmentUiState.Success(
            fileName = "dog.jpg",
            token = "token"
        ),
    )

    OlxTheme {
        Attachments(
            modifier = Modifier.background(getTokens().global.backgroundGlobalPrimary),
            attachments = attachments,
            onClickRemoveAttachment = {},
            onClickAttachPhotos = {}
        )
    }
}

@Preview
@Composable
private fun PreviewEmptyAttachments() {
    // With an empty list only the 16dp spacer and the attach button remain, because the inner
    // column draws nothing.
    val attachments = emptyList<AttachmentUiState>()

    OlxTheme {
        Attachments(
            modifier = Modifier.background(getTokens().global.backgroundGlobalPrimary),
            attachments = attachments,
            onClickRemoveAttachment = {},
            onClickAttachPhotos = {}
        )
    }
}
