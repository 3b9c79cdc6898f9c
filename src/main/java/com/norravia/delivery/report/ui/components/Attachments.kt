/*
 * Shows a column of attached file names with a status control per file, an attach-photos button
 * and an optional error message below it. Attachments hides items in the Error state and hands
 * each remaining item to AttachmentItem, which picks the name colour and the trailing control from
 * the item's state. Remove and attach clicks go to the caller through callbacks, with removal
 * keyed by file name. The composables keep no state of their own, and the previews cover light and
 * dark mode, an empty list and a list without an error.
 */
package com.norravia.delivery.report.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.report.ui.state.AttachmentsUiState
import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

@Composable
private fun AttachmentItem(
    state: AttachmentItemUiState,
    onClickRemoveAttachment: (fileName: String) -> Unit,
) {
    val textColor =
        if (state is AttachmentItemUiState.Error) {
            tokens.text.textGlobalError
        } else {
            tokens.text.textGlobalSecondary
        }

    // The fixed 18dp height keeps every row the same size, whether its trailing slot holds the
    // progress indicator or the remove button.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(18.dp)
                .testTag(ATTACHMENTS_ITEM),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.olx_ic_attachment),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tokens.global.backgroundBrandTertiary),
        )

        // Weight 1f gives the name all the width left after the icon and trailing control, so a
        // long name is cut to one line with an ellipsis and the control stays visible.
        Text(
            modifier = Modifier.weight(1f),
            text = state.fileName,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = p4,
            color = textColor,
        )

        // A Loading item has no remove control. Success and Error items pass their fileName to the
        // callback, so the caller must identify attachments by name, and two items with the same
        // name cannot be told apart.
        when (state) {
            is AttachmentItemUiState.Loading -> {
                EllipsisProgressIndicator(
                    modifier = Modifier.testTag(ATTACHMENTS_PROGRESS_BAR_TAG),
                )
            }

            is AttachmentItemUiState.Error, is AttachmentItemUiState.Success -> {
                IconButton(
                    onClick = { onClickRemoveAttachment(state.fileName) },
                    modifier = Modifier.testTag(ATTACHMENTS_REMOVE_ATTACHMENT_TAG),
                ) {
                    Text(stringResource(R.string.x))
                }
            }
        }
    }
}

/**
 * Stateless, so every change comes from a new uiState. A null buttonText is turned into an empty
 * label by orEmpty.
 */
@Composable
internal fun Attachments(
    modifier: Modifier = Modifier,
    uiState: AttachmentsUiState,
    buttonText: String? = stringResource(R.string.sd_attach_photos),
    onClickRemoveAttachment: (fileName: String) -> Unit,
    onClickAttachPhotos: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            uiState.items
                // Items in the error state are not listed
                .filter { it !is AttachmentItemUiState.Error }
                .forEach { item ->
                    AttachmentItem(
                        state = item,
                        onClickRemoveAttachment = onClickRemoveAttachment,
                    )
                }
        }

        // The check uses the unfiltered list, so a list holding only Error items still adds the
        // 8dp gap above the button even though no rows are drawn.
        if (uiState.items.isNotEmpty()) {
            Spacer(
                Modifier.height(8.dp),
            )
        }

        // A negative x offset moves the drawn button 16dp left without changing its measured size,
        // so it draws past the column's start edge.
        OlxTertiaryButton(
            text = buttonText.orEmpty(),
            iconRes = R.drawable.olx_ic_extend,
            onClick = onClickAttachPhotos,
            modifier = Modifier.offset(x = (-16).dp),
        )

        // The message depends only on errorMessageResId and not on item states. It appears below
        // the button after a 4dp gap and is skipped entirely when the id is null.
        uiState.errorMessageResId?.let { errorMessageResId ->
            Spacer(
                modifier = Modifier.height(4.dp),
            )

            val errorText = stringResource(errorMessageResId)
            Text(style = p4, color = tokens.text.textGlobalError, text = errorText)
        }
    }
}

/**
 * The three items cover every state, and the long name exercises the ellipsis. Because cat.jpg is
 * an Error item, only two rows render.
 */
@Preview(
    name = "Light mode",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Preview(
    name = "Dark mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun PreviewAttachments() {
    val items =
        listOf<AttachmentItemUiState>(
            AttachmentItemUiState.Loading("bird.jpg"),
            AttachmentItemUiState.Success(
                "dogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdogdog.jpg",
                "token",
            ),
            AttachmentItemUiState.Error("cat.jpg"),
        )

    val uiState =
        AttachmentsUiState(
            items = items,
            errorMessageResId = R.string.claims_attachment_required_error,
        )

    OlxTheme {
        Attachments(
            modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
            uiState = uiState,
            onClickRemoveAttachment = {},
            onClickAttachPhotos = {},
        )
    }
}

/**
 * With no error id set, nothing is drawn below the button.
 */
@Preview
@Composable
private fun PreviewAttachmentsWithoutError() {
    val items =
        listOf<AttachmentItemUiState>(
            AttachmentItemUiState.Loading("bird.jpg"),
            AttachmentItemUiState.Success("dog.jpg", "token"),
        )

    val uiState =
        AttachmentsUiState(items = items)

    OlxTheme {
        Attachments(
            modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
            uiState = uiState,
            onClickRemoveAttachment = {},
            onClickAttachPhotos = {},
        )
    }
}

/**
 * An empty list draws neither rows nor the 8dp gap, leaving only the button.
 */
@Preview
@Composable
private fun PreviewEmptyAttachments() {
    val uiState =
        AttachmentsUiState(items = emptyList())

    OlxTheme {
        Attachments(
            modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
            uiState = uiState,
            onClickRemoveAttachment = {},
            onClickAttachPhotos = {},
        )
    }
}

/**
 * Every visible row carries this same tag, so a lookup by it matches all rows at once.
 */
const val ATTACHMENTS_ITEM = "ATTACHMENTS_ITEM"
const val ATTACHMENTS_PROGRESS_BAR_TAG = "ATTACHMENTS_PROGRESS_BAR_TAG"
const val ATTACHMENTS_REMOVE_ATTACHMENT_TAG =
    "ATTACHMENTS_REMOVE_ATTACHMENT_TAG"
