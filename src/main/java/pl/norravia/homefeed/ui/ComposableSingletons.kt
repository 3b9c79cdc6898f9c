/*
 * Holds one reusable composable lambda that draws the notification hub icon.
 */
package pl.norravia.homefeed.ui

import androidx.compose.runtime.Composable
import com.syletia.notificationhub.ui.icon.NotificationHubIcon

internal object `ComposableSingletons$HomeFeedFragmentKt` {

    internal var `lambda-1`: @Composable () -> Unit = {
        NotificationHubIcon()
    }
}
