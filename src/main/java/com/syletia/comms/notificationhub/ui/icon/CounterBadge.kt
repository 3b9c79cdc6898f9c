/*
 * Draws a Material Badge showing a caller-supplied count string, with colours taken from
 * LocalTokens and text style from LocalTypography. A preview renders it inside
 * NotificationHubTheme.
 */
package com.syletia.comms.notificationhub.ui.icon

import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.comms.notificationhub.designSystemPreview
import com.syletia.comms.notificationhub.ui.common.LocalTokens
import com.syletia.comms.notificationhub.ui.common.LocalTypography
import com.syletia.comms.notificationhub.ui.common.NotificationHubTheme

@Composable
public fun CounterBadge(count: String, modifier: Modifier = Modifier) {
    // The colours come from LocalTokens.current, so the badge picks up whichever tokens the
    // enclosing theme provides.
    Badge(
        modifier = modifier,
        backgroundColor = LocalTokens.current.backgroundBrandNotificationDot,
        contentColor = LocalTokens.current.textGlobalPrimary,
    ) {
        // The count is shown exactly as given on a single line, with no capping or formatting
        // applied here.
        Text(
            text = count,
            maxLines = 1,
            style = LocalTypography.current.p4.copy(
                textAlign = TextAlign.Center,
            ),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CounterBadgePreview() {
    NotificationHubTheme(designSystemPreview) {
        CounterBadge(count = "4")
    }
}
