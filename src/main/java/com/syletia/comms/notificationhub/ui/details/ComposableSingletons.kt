/*
 * Builds one sample composable that renders NotificationDetailsBottomSheetContent with a fixed
 * Notification, a callback that does nothing and LocalizedResourcesMock, then exposes that
 * composable through ComposableSingletons.
 */
package com.syletia.comms.notificationhub.ui.details

import androidx.compose.runtime.Composable
import com.syletia.comms.notificationhub.common.resources.LocalizedResourcesMock
import com.syletia.comms.notificationhub.core.domain.model.Label
import com.syletia.comms.notificationhub.core.domain.model.Notification
import com.syletia.comms.notificationhub.core.R as NhCoreR

// Sample content for NotificationDetailsBottomSheetContent.
private val lambda1: @Composable () -> Unit = {
    NotificationDetailsBottomSheetContent(
        Notification(
            "1",
            "olx-pl-1",
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.",
            "deeplink",
            Label.StringLabel(NhCoreR.string.notification_hub_just_now),
            "26.01.2022, 11:20",
            "url",
            true
        ),
        {
            // No-op.
        },
        LocalizedResourcesMock)
}

/**
 * Holds the sample as a member, making the file-private top-level lambda reachable from elsewhere
 * in the module.
 */
object ComposableSingletons {
    /**
     * Starts as this package's top-level lambda1, but as an internal var it can be reassigned
     * anywhere in the module, and every later read then gets the replacement.
     */
    internal var lambda1: @Composable () -> Unit = com.syletia.comms.notificationhub.ui.details.lambda1
}
