/*
 * Renders a static Compose preview of the notification settings content using two hand-built items
 * with opposite email and phone toggles, where only the first shows an action button. The
 * expanded-state map has an entry only for key 0, which matches the first item's leading argument,
 * so the second item (2) has no entry. The callbacks do nothing, so the preview draws but ignores
 * taps.
 */
package com.norravia.useraccounts.profile.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.useraccounts.profile.notifications.adapter.model.NotificationItem
import com.norravia.useraccounts.profile.notifications.adapter.model.NotificationItemUI

@Composable
@Preview
private fun NotificationSettingsPreview() {
    // The toggles are set in apply after construction because they are assigned as mutable
    // properties, not passed to the constructor.
    val contactItemFirst = NotificationItem(
        0,
        notificationChannels = NotificationItemUI(
            title = "Marketing",
            description = "You agree that OLX Group may send you emails and notifications that promote its events, " +
                "products and services. You understand this information may also be shared via phone " +
                "call if you provide your phone number when using OLX Group's services. You can " +
                "give, withdraw or limit your consent at any time",
            actionButtonTitle = "OLX Group",
            isActionButtonVisible = true
        )
    ).apply {
        this.emailNotification = false
        this.phoneNotification = true
    }

    val contactItemSecond = NotificationItem(
        2,
        notificationChannels = NotificationItemUI(
            title = "New messages",
            description = "Get a notification every time you receive a new message"
        )
    ).apply {
        this.emailNotification = true
        this.phoneNotification = false

    }

    // A bare Modifier adds no layout constraints, so the content lays out at its own default size.
    NotificationSettingsContent(
        modifier = Modifier,
        notificationConfig = listOf(contactItemFirst, contactItemSecond),
        itemsExpandedStates = mutableMapOf(0 to true),
        onContactChannelUpdate = { _, _ -> },
        onShowDisabledNotificationPopup = { _, _ -> },
    )
}
