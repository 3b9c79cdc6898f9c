/*
 * Keeps the FCM token in the private shared preferences file "plush". Every instance reads and
 * writes that same file. setFcmToken compares the new value with the stored one and publishes
 * created when the stored value was empty, or updated when it held a different token. An identical
 * value is neither written nor published.
 */
package com.solrarel.plush.fcm

import android.content.Context
import android.content.SharedPreferences
import com.solrarel.plush.fcm.events.PlushFcmPublisher

class TokenStore(val context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        PREFERENCES_FILE,
        Context.MODE_PRIVATE
    )

    fun getFcmToken(): String? {
        // Returns "" rather than null when no token has been saved.
        return preferences.getString(KEY_FCM_TOKEN, "")
    }

    fun setFcmToken(newToken: String): Boolean {
        val currentToken: String? = getFcmToken()
        val isSame = newToken == currentToken
        if (!isSame) {
            if (currentToken.isNullOrEmpty()) {
                PlushFcmPublisher.publishFcmTokenCreatedEvent(context, newToken)
            } else {
                PlushFcmPublisher.publishFcmTokenUpdatedEvent(context, newToken)
            }
            // apply writes asynchronously; listeners have already been notified by this point.
            preferences.edit()
                .putString(KEY_FCM_TOKEN, newToken)
                .apply()
        }
        // Returns true only when the value changed; FcmComponentImpl relies on this to decide on
        // the ready event.
        return !isSame
    }

    private companion object {
        private const val PREFERENCES_FILE = "plush"
        private const val KEY_FCM_TOKEN = "fcmToken"
    }
}
