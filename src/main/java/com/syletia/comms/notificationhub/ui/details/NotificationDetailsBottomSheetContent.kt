/*
 * Renders the content of a bottom sheet that shows one notification in full: a small handle bar,
 * the notification's body, its date-time text and a close button, stacked and centered in a
 * scrollable column. The caller supplies the notification, the close callback and a
 * LocalizedResources used for the button label. Colors, type styles and the button component are
 * read from composition locals, which the preview provides by wrapping the content in
 * NotificationHubTheme.
 */
package com.syletia.comms.notificationhub.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syletia.comms.notificationhub.R
import com.syletia.comms.notificationhub.common.resources.LocalizedResources
import com.syletia.comms.notificationhub.common.resources.LocalizedResourcesMock
import com.syletia.comms.notificationhub.core.domain.model.Label
import com.syletia.comms.notificationhub.core.domain.model.Notification
import com.syletia.comms.notificationhub.designSystemPreview
import com.syletia.comms.notificationhub.ui.common.LocalComponents
import com.syletia.comms.notificationhub.ui.common.LocalTokens
import com.syletia.comms.notificationhub.ui.common.LocalTypography
import com.syletia.comms.notificationhub.ui.common.NotificationHubTheme

@Composable
internal fun NotificationDetailsBottomSheetContent(
    notification: Notification,
    onCloseClick: () -> Unit,
    localizedResources: LocalizedResources,
    modifier: Modifier = Modifier,
) {
    // The Context is read during composition because getLocalizedString needs it to resolve the
    // button label further down.
    val context = LocalContext.current

    // The vertical scroll lets a long body scroll rather than be cut off when the sheet's height
    // is limited. The test tag gives UI tests a fixed handle on this column.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .testTag("NotificationDetailsBottomSheetContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // This draws a 40 by 4 dp rounded bar as the sheet's handle. The clip comes before the
        // background so the color is painted inside the rounded shape; in the reverse order a
        // plain rectangle would show.
        Box(
            modifier = Modifier
                .size(width = 40.dp, height = 4.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(LocalTokens.current.backgroundBrandDisabled),
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Copying p3 keeps its font settings and overrides only the color, the weight and the
        // centered alignment, which matches the column's horizontal centering.
        Text(
            text = notification.body,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = LocalTypography.current.p3.copy(
                color = LocalTokens.current.textGlobalPrimary,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The dateTime string is shown exactly as stored; no date formatting happens here.
        Text(
            text = notification.dateTime,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = LocalTypography.current.p4.copy(
                color = LocalTokens.current.textGlobalPrimary,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The label is resolved through the passed LocalizedResources, so the preview can supply
        // LocalizedResourcesMock. The click is only forwarded, so dismissing the sheet is up to
        // the caller.
        LocalComponents.current.TertiaryButton(
            text = localizedResources.getLocalizedString(context, R.string.notification_hub_close),
            onClick = onCloseClick,
            modifier = Modifier,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Preview(showBackground = true)
@Composable
private fun NotificationDetailsBottomSheetContentPreview() {
    // The theme wrapper supplies the tokens, typography and components that the content reads from
    // composition locals.
    NotificationHubTheme(designSystemPreview) {
        NotificationDetailsBottomSheetContent(
            notification = Notification(
                id = "1",
                trackingId = "1",
                body = "Price oferta 1. Consequat non elit laborum labore. Ut deserunt ea cillum veniam. Sunt tempor nisi pariatur pariatur et nostrud. Qui quis reprehenderit non sunt.",
                deeplink = "",
                elapsedTimeLabel = Label.TextLabel("1h"),
                dateTime = "Nov 2, 2024 15:41",
                categoryIconUrl = "",
                isInitiallyRead = false,

                ),
            onCloseClick = { },
            localizedResources = LocalizedResourcesMock
        )
    }
}
