/*
 * Builds two confirmation dialogs on the shared OlxDialog component. Each takes its title and its
 * "no"/"yes" button labels from string resources, and passes the caller's onConfirm and onCancel
 * straight through as the button actions. Both set dismissOnClickOutside to false, so a tap
 * outside the dialog does not close it.
 */
@file:JvmName("AppRatingActivityKt")

package com.norravia.apprating

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import com.norravia.design.components.OlxDialog
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

/**
 * Both callbacks default to no-ops, so the previews can render the dialog without wiring any
 * actions.
 */
@Composable
fun AppRatingDialog(
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    val title = stringResource(R.string.do_you_love_olx)
    val negativeText = stringResource(id = R.string.no)
    val positiveText = stringResource(id = R.string.yes)
    val properties = DialogProperties(
        dismissOnClickOutside = false
    )

    OlxDialog(
        title = title,
        description = "",
        cancelButtonLabel = negativeText,
        confirmButtonLabel = positiveText,
        onConfirmAction = onConfirm,
        onCancelAction = onCancel,
        properties = properties,
    )
}


@Preview
@Composable
private fun AppRatingDialogPreview() {
    OlxTheme {
        // Called with no arguments, so its buttons only run the empty default callbacks.
        AppRatingDialog()
    }
}

@Composable
fun PositiveRatingDialog(
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    val title = stringResource(R.string.thanks_for_the_love)
    // Unlike AppRatingDialog, this dialog takes its description from a string resource instead of
    // passing an empty one.
    val description = stringResource(id = R.string.thanks_dialog_description)
    val negativeText = stringResource(id = R.string.no)
    val positiveText = stringResource(id = R.string.yes)
    val properties = DialogProperties(
        dismissOnClickOutside = false
    )

    OlxDialog(
        title = title,
        description = description,
        cancelButtonLabel = negativeText,
        confirmButtonLabel = positiveText,
        onConfirmAction = onConfirm,
        onCancelAction = onCancel,
        properties = properties,
    )
}

@Preview
@Composable
private fun PositiveRatingDialogPreview() {
    OlxTheme {
        PositiveRatingDialog()
    }
}
