/*
 * Renders one notification row of a list as a Compose element, driven entirely by a
 * NotificationItemState and reporting each user action through callbacks that receive that same
 * state. Read status picks both the background colour and the body's font weight. The row shows a
 * tinted category icon, the body text and a localized elapsed-time label. Below them sit a divider
 * and an anchor for the row's dropdown menu. Two previews render the read and unread variants
 * under the preview design system.
 */
package com.syletia.comms.notificationhub.ui.list

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.syletia.comms.notificationhub.common.resources.LocalizedResources
import com.syletia.comms.notificationhub.designSystemPreview
import com.syletia.comms.notificationhub.ui.common.NotificationHubTheme
import com.syletia.comms.notificationhub.ui.common.LocalComponents
import com.syletia.comms.notificationhub.ui.common.LocalTokens
import com.syletia.comms.notificationhub.ui.common.LocalTypography
import com.syletia.comms.notificationhub.ui.common.resolve

/**
 * Keeps no state of its own: a long click, menu dismissal or mark-as-read only hands the current
 * state upward, so the row changes only when the caller passes in a new state.
 */
@Composable
internal fun NotificationItem(
    state: NotificationItemState,
    onClick: (NotificationItemState) -> Unit,
    onLongClick: (NotificationItemState) -> Unit,
    onShowDetailsClick: (NotificationItemState) -> Unit,
    onMarkAsReadClick: (NotificationItemState) -> Unit,
    onDismissDropdownMenu: (NotificationItemState) -> Unit,
    localizedResources: LocalizedResources,
    modifier: Modifier = Modifier
) {
    // Read once per composition because resolve needs a Context, together with localizedResources,
    // to turn elapsedTimeLabel into display text.
    val context = LocalContext.current

    // When isRead flips, the background animates between the two colours instead of switching at
    // once, for example fading from the half-transparent success colour to the primary background
    // after an item is read.
    val backgroundColor by animateColorAsState(
        targetValue = if (state.isRead) LocalTokens.current.backgroundGlobalPrimary else LocalTokens.current.backgroundBrandConfirmationScreenSuccess.copy(
            alpha = 0.5f
        ), label = ""
    )

    // The background is applied before combinedClickable and fillMaxWidth comes first, so the
    // whole row width is coloured and reacts to taps and long presses; the test tag lets UI tests
    // locate each item.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .combinedClickable(
                onLongClick = { onLongClick(state) },
                onClick = { onClick(state) }
            )
            .testTag("NotificationItem")
    ) {
        Row {
            Spacer(modifier = Modifier.width(16.dp))
            // The icon is loaded asynchronously from the URL and tinted with the primary icon
            // colour, so its appearance follows the theme token rather than the image's own
            // colours; a null description keeps it out of accessibility output.
            AsyncImage(
                model = state.notification.categoryIconUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(LocalTokens.current.iconGlobalPrimary)
            )
            Column(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // Unread bodies use Medium weight and read ones Normal, mirroring the background
                // cue.
                val fontWeight =
                    if (state.isRead) FontWeight.Normal else FontWeight.Medium
                Spacer(modifier = Modifier.height(8.dp))
                // Limited to three lines with an ellipsis so that long bodies do not stretch the
                // row.
                Text(
                    text = state.notification.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = LocalTypography.current.p3.copy(
                        color = LocalTokens.current.textGlobalPrimary,
                        fontWeight = fontWeight
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = resolve(
                        state.notification.elapsedTimeLabel,
                        context,
                        localizedResources
                    ),
                    maxLines = 1,
                    style = LocalTypography.current.p4.copy(
                        color = LocalTokens.current.textGlobalPrimary
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        Row {
            // Weight 1f gives the divider all the row width not taken by the box after it.
            LocalComponents.current.Divider(modifier = Modifier.weight(1f))
            // The 1 dp box is the placement anchor for the dropdown menu; the arguments are
            // positional, so their order must follow NotificationDropdownMenu's parameters:
            // expanded flag, read flag, dismiss, show details, then mark as read.
            Box(
                modifier = Modifier.height(1.dp)
            ) {
                NotificationDropdownMenu(
                    state.dropdownMenuExpanded,
                    state.isRead,
                    { onDismissDropdownMenu(state) },
                    { onShowDetailsClick(state) },
                    { onMarkAsReadClick(state) },
                    localizedResources
                )
            }
        }
    }
}

/**
 * Uses the shared preview state with isRead forced to true and no-op callbacks.
 */
@Preview(
    name = "read light",
    showBackground = true
)
@Composable
private fun NotificationItemReadPreview() {
    NotificationHubTheme(designSystem = designSystemPreview) {
        NotificationItem(
            state = previewNotificationItemState.copy(isRead = true),
            onClick = {},
            onLongClick = {},
            onShowDetailsClick = {},
            onMarkAsReadClick = {},
            onDismissDropdownMenu = {},
            localizedResources = previewLocalizedResources
        )
    }
}

/**
 * Same as the read preview but with isRead false, showing the tinted background and Medium weight.
 */
@Preview(
    name = "unread light",
    showBackground = true
)
@Composable
private fun NotificationItemUnreadPreview() {
    NotificationHubTheme(designSystem = designSystemPreview) {
        NotificationItem(
            state = previewNotificationItemState.copy(isRead = false),
            onClick = {},
            onLongClick = {},
            onShowDetailsClick = {},
            onMarkAsReadClick = {},
            onDismissDropdownMenu = {},
            localizedResources = previewLocalizedResources
        )
    }
}
