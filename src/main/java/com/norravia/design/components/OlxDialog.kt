/*
 * Shows a modal confirmation dialog in Jetpack Compose, in two overloads. The stateful overload
 * reads a MutableState<Boolean> and composes the stateless one only while the flag is true,
 * passing a dismiss callback that clears the flag. The stateless overload draws a close icon, an
 * optional picture, a title, a description and a cancel/confirm button row inside a platform
 * Dialog. Each button and the close icon run their own action before onDismiss, so callers see the
 * action while the dialog is still showing. The private previews render the stateless overload in
 * light and dark modes with short text, an icon and long text.
 */
package com.norravia.design.components

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.p3

/**
 * Ties visibility to the caller's state. Once any dismiss path sets visible.value to false, the
 * next recomposition skips the dialog entirely, so it leaves composition until the caller sets the
 * flag back to true.
 */
@Composable
fun OlxDialog(
    visible: MutableState<Boolean>,
    title: String,
    description: String,
    cancelButtonLabel: String,
    confirmButtonLabel: String,
    @DrawableRes iconId: Int? = null,
    properties: DialogProperties = DialogProperties(),
    onConfirmAction: () -> Unit = {},
    onCancelAction: () -> Unit = {},
) {
    // When the flag is false, nothing is composed and no callback can fire.
    if (visible.value) {
        OlxDialog(
            title = title,
            description = description,
            cancelButtonLabel = cancelButtonLabel,
            confirmButtonLabel = confirmButtonLabel,
            iconId = iconId,
            properties = properties,
            onConfirmAction = onConfirmAction,
            onCancelAction = onCancelAction,
            onDismiss = { visible.value = false },
        )
    }
}

/**
 * Stateless overload. The caller owns visibility and must remove the dialog from composition in
 * onDismiss; the default no-op leaves it on screen.
 */
@Composable
fun OlxDialog(
    title: String,
    description: String,
    cancelButtonLabel: String,
    confirmButtonLabel: String,
    @DrawableRes iconId: Int? = null,
    properties: DialogProperties = DialogProperties(),
    onConfirmAction: () -> Unit = {},
    onCancelAction: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // A back press or a tap outside the dialog calls only onDismiss and never onCancelAction.
    // Whether those gestures dismiss at all depends on properties.
    Dialog(
        onDismissRequest = onDismiss,
        properties = properties
    ) {
        Column(
            modifier = Modifier
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Close icon in the top-right corner. Modifier order matters: the clip comes before
            // clickable, so the ripple is circular. size(32.dp) then padding(8.dp) gives a 32dp
            // touch target around a 16dp glyph. It behaves like the cancel button.
            Icon(
                painter = painterResource(id = R.drawable.olx_ic_tooltip_close),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = {
                        onCancelAction()
                        onDismiss()
                    })
                    .size(32.dp)
                    .padding(8.dp)
                    .align(alignment = Alignment.End),
                tint = Color.Unspecified
            )

            // With no iconId, the title moves up directly under the close icon.
            if (iconId != null) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it with
                // the content colour.
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 8.dp),
                    tint = Color.Unspecified
                )
            }

            // Title and description share 32dp side insets and centred alignment, so longer text
            // wraps within the same column width.
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = h3.bold()
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = description,
                modifier = Modifier
                    .padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = p3
            )

            // The 48dp top padding separates the buttons from the text. Row sizes to its children
            // and the Column centres it.
            Row(
                modifier = Modifier.padding(top = 48.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each button is at least 128dp wide and can grow for longer labels. The row is
                // therefore at least 128 + 8 + 128 = 264dp of content.
                OlxTertiaryButton(
                    modifier = Modifier.defaultMinSize(minWidth = 128.dp),
                    text = cancelButtonLabel,
                    textAlign = TextAlign.Center,
                    onClick = {
                        onCancelAction()
                        onDismiss()
                    }
                )
                // onConfirmAction runs before onDismiss. With the stateful overload, the action
                // therefore still sees visible.value as true.
                OlxPrimaryButton(
                    modifier = Modifier.defaultMinSize(minWidth = 128.dp),
                    text = confirmButtonLabel,
                    textAlign = TextAlign.Center,
                    onClick = {
                        onConfirmAction()
                        onDismiss()
                    }
                )
            }
        }
    }
}

//region Previews

@Preview(name = "Light mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun OlxDialogPreview() {
    // The dialog reads tokens and typography from the theme, so previews wrap it in OlxTheme.
    OlxTheme {
        OlxDialog(
            title = "Alert title",
            description = "Lorem ipsum dolor sit amet consectetur.",
            cancelButtonLabel = "Cancel",
            confirmButtonLabel = "Confirm"
        )
    }
}

/**
 * Same as the plain preview, with an optional picture added above the title.
 */
@Preview(name = "Light mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun OlxDialogIconPreview() {
    OlxTheme {
        OlxDialog(
            title = "Alert title",
            description = "Lorem ipsum dolor sit amet consectetur.",
            cancelButtonLabel = "Cancel",
            confirmButtonLabel = "Confirm",
            iconId = R.drawable.olx_ic_success
        )
    }
}

/**
 * Exercises wrapping of a long title and description, and how the 128dp minimum-width buttons
 * behave with long labels.
 */
@Preview(name = "Light mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun OlxDialogLongTextPreview() {
    OlxTheme {
        OlxDialog(
            title = "Alert title just for check long text values",
            description = "Lorem ipsum dolor sit amet consectetur. Ac pretium dignissim bibendum orci justo ullamcorper ut eget." +
                    " Dignissim dictum et augue diam dictum arcu commodo. Elementum ac facilisis nisl mollis quam luctus.",
            cancelButtonLabel = "Really long text for cancel button",
            confirmButtonLabel = "Really long text for confirm button"
        )
    }
}

//endregion
