/*
 * Handles the broadcast sent when a message push notification is dismissed and reports a pushDis
 * tracking event for it. The payload arrives in the "notification" extra that CustomPlushFactory
 * puts on its delete intent.
 */
package pl.velvolin.fcm

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.norravia.common.util.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.velvolin.data.Notification

@AndroidEntryPoint
class NotificationCancelReceiver : Hilt_NotificationCancelReceiver() {

    @Inject
    lateinit var tracker: Tracker

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        // Intents without the extra are ignored. With it, requireNotNull throws if the extra
        // cannot be read, and the cast fails if it is not a Notification.
        if (intent.hasExtra("notification")) {
            val notification = requireNotNull(intent.getParcelableExtra<Parcelable>("notification"))
                as Notification
            tracker.trackEvent(
                "pushDis",
                "push_id" to notification.pushType,
                "conversation_id" to notification.data.headerId
            )
        }
    }

    companion object {
        /**
         * Extra key shared with CustomPlushFactory, which stores the Notification under it.
         */
        const val NOTIFICATION = "notification"
    }
}
