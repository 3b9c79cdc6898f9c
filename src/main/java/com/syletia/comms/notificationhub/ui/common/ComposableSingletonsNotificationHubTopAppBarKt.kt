/*
 * Holds one stored composable that draws the notification hub top app bar with its title and icon
 * description, and no navigation icon or click handler.
 */
package com.syletia.comms.notificationhub.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syletia.comms.notificationhub.R

object ComposableSingletonsNotificationHubTopAppBarKt {
  /**
   * Both strings come from stringResource when the lambda is composed, so they follow the current
   * locale and configuration.
   */
  internal val lambda_1: @Composable () -> Unit = {
    NotificationHubTopAppBar(
      title = stringResource(R.string.notification_hub_title),
      contentDescription = stringResource(R.string.notification_hub_icon_content_description),
      navigationIcon = null,
      onClick = null
    )
  }
}
