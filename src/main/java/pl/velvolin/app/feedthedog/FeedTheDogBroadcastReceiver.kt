/*
 * Shows a notification through the injected helper on each broadcast, ignoring the intent's
 * contents.
 */
package pl.velvolin.app.feedthedog

import android.content.Context
import android.content.Intent
import app.core.common.notification.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeedTheDogBroadcastReceiver : Hilt_FeedTheDogBroadcastReceiver() {

    @Inject
    lateinit var notificationHelper: NotificationHelper

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base onReceive performs injection, so it must run before notificationHelper is
        // used.
        super.onReceive(context, intent)

        notificationHelper.show(context)
    }
}
