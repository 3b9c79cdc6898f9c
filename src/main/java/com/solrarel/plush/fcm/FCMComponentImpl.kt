/*
 * Supplies the Firebase Cloud Messaging token to the Plush component system and caches it in a
 * TokenStore. init first checks that the google_app_id string resource exists and publishes an
 * error log event if it is missing. It then requests the token and asks for a ready event. Each
 * token request completes asynchronously and writes into the store. Reading token starts a refresh
 * but returns whatever the store already holds.
 */
package com.solrarel.plush.fcm

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.solrarel.plush.PlushConfig
import com.solrarel.plush.components.FCMComponent
import com.solrarel.plush.events.PlushPublisher

internal open class FCMComponentImpl(context: Context) : FCMComponent {
    private var context: Context = context
    private val tokenStore: TokenStore = TokenStore(context)

    @VisibleForTesting
    open fun getPublisher(): PlushPublisher = PlushPublisher.getInstance()

    @VisibleForTesting
    open fun updateToken(publishEvent: Boolean = false) {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task: Task<String> ->
                try {
                    if (task.isSuccessful) {
                        val fcmToken = task.result

                        // Publishes only when init asked for it and setFcmToken returns false; the
                        // returned Boolean's meaning is defined by TokenStore.
                        if (!tokenStore.setFcmToken(fcmToken) && publishEvent) {
                            getPublisher().publishFCMTokenReadyEvent(context, fcmToken)
                        }
                    }
                } catch (e: Exception) {
                    // failures while storing or publishing the token are ignored
                }
            }
    }

    /**
     * Resolves to 0 when the app has no google_app_id string resource, which init treats as
     * missing Firebase configuration.
     */
    open val googleAppIdRes: Int
        get() = context.resources.getIdentifier(RES_GOOGLE_APP_ID, "string", context.packageName)

    override val token: String?
        get() {
            // The refresh runs asynchronously without publishing, so the value returned can come
            // from an earlier request.
            updateToken()
            return tokenStore.getFcmToken()
        }

    override fun init(config: PlushConfig) {
        // check if firebase config was pulled correctly
        if (googleAppIdRes == 0) getPublisher().publishErrorLogEvent(
            "google_app_id not found! Firebase may not be properly configured.",
            "FCMComponentImpl::init",
            "GOOGLE_APP_ID_NOT_FOUND"
        )

        updateToken(true)
    }

    override val name: String
        get() = "FCM"

    companion object {
        private const val RES_GOOGLE_APP_ID = "google_app_id"
    }
}
