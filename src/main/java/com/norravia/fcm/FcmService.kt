/*
 * Routes Firebase Cloud Messaging callbacks. Each incoming message is offered to Braze first, and
 * only a message Braze reports as unhandled is passed to PlushFcm with its data and message id.
 * Each new token goes to PlushFcm.
 */
package com.norravia.fcm

import android.content.Context
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solrarel.plush.fcm.PlushFcm
import org.jetbrains.annotations.VisibleForTesting

class FcmService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val isBrazeHandled = BrazeFirebaseMessagingService.handleBrazeRemoteMessage(application, remoteMessage)
        if (!isBrazeHandled) {
            // Messages not handled by Braze go to Plush
            onPlushMessageReceived(this, remoteMessage)
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        PlushFcm.onNewToken(this, newToken)
    }

    companion object {
        @VisibleForTesting
        internal fun onPlushMessageReceived(
            context: Context,
            remoteMessage: RemoteMessage,
        ) {
            // toMutableMap gives PlushFcm its own copy of the data map, so changes it makes do not
            // reach the RemoteMessage.
            PlushFcm.onMessageReceived(context, remoteMessage.data.toMutableMap(), remoteMessage.messageId)
        }
    }
}
