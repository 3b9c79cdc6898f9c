/*
 * Turns push bundles whose "message" entry holds JSON into Android message notifications.
 * createNotification decodes that JSON into a Notification and continues only for type "url",
 * tracking a pushRcv event. buildNotification then picks a tap target: an external link, a deep
 * link, or a back stack into the chat. It updates chat state through ChatHelper and builds the
 * notification unless that conversation is active. Both intents carry the Notification as an
 * extra, and the delete intent routes dismissals to NotificationCancelReceiver.
 */
package pl.velvolin.fcm.plush

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.solrarel.plush.model.PushExtras
import app.push.notification.factory.PlushFactory
import app.core.common.util.BugTracker
import app.core.common.util.DeepLinkUtils
import app.core.common.util.Tracker
import app.messaging.chat.helper.ChatHelper
import kotlinx.serialization.json.Json
import base.push.handler.PushHandler
import base.util.intent.IntentFactory
import base.util.logging.Logger
import pl.tablica.R
import pl.velvolin.activities.DeepLinkingActivity
import pl.velvolin.data.Notification
import pl.velvolin.fcm.NotificationCancelReceiver

class CustomPlushFactory(
    context: Context,
    private val tracker: Tracker,
    private val bugTracker: BugTracker,
    private val chatHelper: ChatHelper
) : PlushFactory(context), PushHandler {

    /**
     * Any bundle with a "message" key is claimed, yet createNotification still returns null if the
     * JSON fails to decode or its type is not "url".
     */
    override fun canHandle(pushExtras: PushExtras): Boolean {
        return pushExtras.pushBundle.containsKey("message")
    }

    private fun extractMessageNotification(bundle: Bundle): Notification? {
        if (!bundle.containsKey("message")) return null

        return try {
            // Lenient parsing and ignoring unknown keys let payloads with extra fields or loosely
            // quoted values still decode.
            val mapper = Json {
                isLenient = true
                ignoreUnknownKeys = true
            }
            bundle.getString("message")?.let { jsonString ->
                mapper.decodeFromString(Notification.serializer(), jsonString)
            }
        } catch (e: Exception) {
            Logger.error(CustomPlushFactory::class.java.simpleName, e.toString(), e)
            null
        }
    }

    private fun createContentIntent(notification: Notification): PendingIntent {
        val intent = Intent(context, DeepLinkingActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtra("source_push_notification", true)
            // The push URL becomes the intent data, so DeepLinkingActivity resolves the
            // destination from it.
            data = Uri.parse(notification.data.url)
            putExtra(NotificationCancelReceiver.NOTIFICATION, notification)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )
    }

    private fun getDeleteIntent(notification: Notification): PendingIntent {
        val intent = Intent(context, NotificationCancelReceiver::class.java).apply {
            putExtra(NotificationCancelReceiver.NOTIFICATION, notification)
        }
        // The notification id is the request code, so each notification gets its own delete
        // PendingIntent instead of sharing one that holds another notification's extra.
        return PendingIntent.getBroadcast(context, getNotificationId(notification), intent, 0)
    }

    private fun getNotificationId(notification: Notification): Int {
        return try {
            // A numeric id such as "123" gives 123. A non-numeric id such as "abc" falls back to
            // the current time masked to its low 28 bits, which is always a non-negative Int.
            notification.data.id.toInt()
        } catch (e: NumberFormatException) {
            (System.currentTimeMillis() and 0xfffffff).toInt()
        }
    }

    private fun createMessageBuilder(
        notification: Notification
    ): NotificationCompat.Builder {
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Shared setup for every message notification: high priority, message category, default
        // notification sound, removal on tap, and the delete intent that reports dismissals.
        return createNotificationBuilder()
            .setSmallIcon(R.drawable.sys_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setColor(ContextCompat.getColor(context, R.color.olx_charcoal))
            .setSound(alarmSound)
            .setAutoCancel(true)
            .setDeleteIntent(getDeleteIntent(notification))
    }

    private fun broadcastNewMessage(conversationId: String?, notificationId: Int) {
        val intent = Intent().apply {
            action = "pl.tablica.android.new_message"
            putExtra("conversation_id", conversationId)
            putExtra("notification_id", notificationId)
        }
        // A local broadcast reaches only receivers inside this app, carrying the conversation id
        // and notification id.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun buildNotification(
        pushNotification: Notification,
        notificationId: Int
    ): android.app.Notification? {
        val alert = pushNotification.alert
        val pushData = pushNotification.data
        val stackBuilder = TaskStackBuilder.create(context)

        // Order matters here. An external URL wins even when adId and headerId are set. A missing
        // adId or headerId falls back to the deep-link content intent. Only with both does it
        // build a back stack of the messages screen, then the chat, so Back from the chat lands on
        // messages.
        val pendingIntent: PendingIntent? = when {
            pushData.externalUrl != null -> {
                val intent =
                    DeepLinkUtils.createIntent(pushData.externalUrl)
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            }
            pushData.adId == null || pushData.headerId == null -> {
                createContentIntent(pushNotification)
            }
            else -> {
                val baseIntent = IntentFactory.createIntent(context).apply {
                    putExtra("fragment_to_show", R.id.messages)
                }
                stackBuilder.addNextIntent(baseIntent)
                stackBuilder.addNextIntent(
                    ChatHelper.createIntent(
                        context,
                        pushData.adId,
                        pushData.headerId,
                        pushNotification.pushType
                    )
                )
                // The header id becomes the request code, so each conversation's PendingIntent is
                // updated in place. For example, "42" gives 42. A non-numeric id is logged and
                // uses 0, and values beyond the Int range are truncated by toInt.
                val requestCode = try {
                    pushData.headerId.toLong().toInt()
                } catch (e: Exception) {
                    Logger.error(CustomPlushFactory::class.java.simpleName, e.toString(), e)
                    0
                }
                stackBuilder.getPendingIntent(
                    requestCode,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }

        // Chat state is only touched for pushes without an external link
        if (pushData.externalUrl == null) {
            // The open chat is told about the new message only when both the header id and the
            // last answer id are present. Otherwise openChat runs only if ChatHelper reports chat
            // as unavailable.
            if (!pushData.headerId.isNullOrEmpty() && !pushData.lastAnswerId.isNullOrEmpty() &&
                chatHelper.isChatOpen()
            ) {
                broadcastNewMessage(pushData.headerId, notificationId)
            } else if (!chatHelper.isChatAvailable()) {
                ChatHelper.openChat(context)
            }
        }

        if (pendingIntent != null) {
            return createMessageBuilder(pushNotification)
                .setStyle(NotificationCompat.BigTextStyle().bigText(alert))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(alert)
                .setContentIntent(pendingIntent)
                .takeUnless {
                    // No notification is built when the push's header id equals ChatHelper's
                    // active header id and a last answer id is present, so the conversation
                    // already on screen gets no system notification.
                    !pushData.headerId.isNullOrEmpty() &&
                        !pushData.lastAnswerId.isNullOrEmpty() &&
                        chatHelper.activeHeaderId.get() != null &&
                        chatHelper.activeHeaderId.get() == pushData.headerId
                }
                ?.build()
        }

        return null
    }

    override fun createNotification(
        pushExtras: PushExtras,
        notificationId: Int
    ): android.app.Notification? {
        val pushNotification = extractMessageNotification(pushExtras.pushBundle)
        // A null decode result, or any type other than "url", is logged to the bug tracker and
        // yields no notification.
        return if (pushNotification?.type == "url") {
            tracker.trackEvent(
                "pushRcv",
                "push_id" to pushNotification.pushType,
                "conversation_id" to pushNotification.data.headerId
            )
            buildNotification(pushNotification, notificationId)
        } else {
            bugTracker.log("Notification intent without Extras")
            null
        }
    }
}
