/*
 * Singleton entry point for FCM events. Components register by name, and init passes the token
 * Task provider to every component already registered, so register components first. Incoming
 * messages get the message id and the stored token added. They are then copied into a Bundle and
 * published to message listeners. New tokens are saved on the main thread through TokenStore,
 * which publishes the created or updated event.
 */
package com.solrarel.plush.fcm

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.solrarel.plush.fcm.components.FcmComponent
import com.solrarel.plush.fcm.events.PlushFcmPublisher

object PlushFcm {

    private val componentMap = mutableMapOf<String, FcmComponent>()

    /**
     * Looks up the component registered under "FCM". It yields an empty string when no such
     * component exists or its token is null.
     */
    val fcmToken: String
        get() = componentMap["FCM"]?.token.orEmpty()

    internal fun addComponent(component: FcmComponent) {
        // A component with the same name replaces the earlier one.
        componentMap[component.name] = component
    }

    fun init(getFcmTokenTaskProvider: () -> Task<String>?) {
        componentMap.forEach { it.value.init(getFcmTokenTaskProvider) }
    }

    fun onMessageReceived(context: Context, data: MutableMap<String, String>, messageId: String?) {
        // An empty payload publishes an error event to token listeners, and no message event is
        // published.
        if (data.isEmpty()) {
            PlushFcmPublisher.publishFcmErrorEvent(
                "FCM message received with no data",
                "MessageService::onMessageReceived",
                "FCM_MESSAGE_NO_DATA"
            )
            return
        }
        if (messageId != null) {
            data["fcmMessageId"] = messageId
        }
        val tokenStore = TokenStore(context)
        // getFcmToken returns "" when nothing is stored, so fcmToken can be added as an empty
        // string.
        tokenStore.getFcmToken()?.let {
            data["fcmToken"] = it
        }
        handleMessageReceived(context, data)
    }

    private fun handleMessageReceived(context: Context, data: Map<String, String>) {
        val bundle = Bundle()

        data.forEach { entry ->
            bundle.putString(entry.key, entry.value)
        }

        PlushFcmPublisher.publishFcmMessageEvent(context, bundle)
    }

    fun onNewToken(context: Context, newToken: String) {
        // Posted to the main looper, so the save and any created or updated event happen later,
        // not within this call.
        getMainThreadHandler().post {
            TokenStore(context).setFcmToken(newToken)
        }
    }

    private fun getMainThreadHandler() = Handler(Looper.getMainLooper())
}
