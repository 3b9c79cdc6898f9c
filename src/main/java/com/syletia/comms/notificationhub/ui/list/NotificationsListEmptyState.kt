/*
 * Draws the placeholder column shown in place of an empty notifications list: a bell drawable, the
 * title and, only when EmptyState.description is non-null, a description. Both texts go through
 * resolve with the current context and the given localizedResources, and both are centred with 16
 * dp at each side. The vertical spacing is fixed in dp: 8 dp above the bell, 32 dp between bell
 * and title, 24 dp above the description and 8 dp at the bottom. The caller's modifier sets only
 * the size and position of the whole column.
 */
package com.syletia.comms.notificationhub.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syletia.comms.notificationhub.R
import com.syletia.comms.notificationhub.common.resources.LocalizedResources
import com.syletia.comms.notificationhub.core.domain.model.EmptyState
import com.syletia.comms.notificationhub.ui.common.LocalTokens
import com.syletia.comms.notificationhub.ui.common.LocalTypography
import com.syletia.comms.notificationhub.ui.common.resolve

/**
 * Centred placeholder of an empty list: the bell, the title and, when there is one, the
 * description.
 */
@Composable
internal fun NotificationsListEmptyState(
    emptyState: EmptyState,
    localizedResources: LocalizedResources,
    modifier: Modifier = Modifier,
) {
    // The context is read once here and passed to resolve for both the title and the description.
    val context = LocalContext.current
    // The testTag lets UI tests find the placeholder. Arrangement.Center centres the children only
    // when the modifier gives the column more height than they need.
    Column(
        modifier = modifier.testTag("NotificationsListEmptyState"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(8.dp))
        // A null contentDescription marks the bell as decorative for accessibility services.
        // Color.Unspecified applies no tint, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(R.drawable.notification_hub_notification_bell),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Spacer(Modifier.height(32.dp))
        Text(
            text = resolve(emptyState.title, context, localizedResources),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = LocalTypography.current.h4.copy(
                color = LocalTokens.current.textGlobalPrimary,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
        // With no description, the title is followed directly by the closing 8 dp spacer.
        emptyState.description?.let { description ->
            Text(
                text = resolve(description, context, localizedResources),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = LocalTypography.current.p2.copy(
                    color = LocalTokens.current.textGlobalPrimary,
                    textAlign = TextAlign.Center
                )
            )
        }
        Spacer(Modifier.height(8.dp))
    }
}
