/*
 * The "FCM" component. It gets the token from a caller-supplied Task provider and caches it in
 * TokenStore. init reports an error if the google_app_id string resource is missing but still
 * continues, then stores the provider and requests the token with ready publishing on. Each read
 * of token starts another request but returns the stored value at once. As a result, a read can
 * return "" or an older token until the listener completes.
 */
package com.solrarel.plush.fcm.components

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.tasks.Task
import com.solrarel.plush.fcm.TokenStore
import com.solrarel.plush.fcm.events.PlushFcmPublisher

internal class FcmComponentImpl(private var context: Context) : FcmComponent {

    private val tokenStore = TokenStore(context)

    override val name: String
        get() = "FCM"

    // No token task is available until init supplies one
    private var fcmTokenTaskProvider: () -> Task<String>? = { null }
    override fun init(getFcmTokenTaskProvider: () -> Task<String>?) {
        val res = getGoogleAppIdRes()
        // getIdentifier returns 0 (ID_NULL) when the resource does not exist.
        if (res == ResourcesCompat.ID_NULL) {
            PlushFcmPublisher.publishFcmErrorEvent(
                "google_app_id not found! Firebase may not be properly configured.",
                "FcmComponentImpl::init",
                "GOOGLE_APP_ID_NOT_FOUND"
            )
        }
        fcmTokenTaskProvider = getFcmTokenTaskProvider
        updateToken(true)
    }

    override val token
        get() = run {
            updateToken()
            tokenStore.getFcmToken()
        }

    @SuppressWarnings("DeferredResultUnused")
    @VisibleForTesting
    fun updateToken(publish: Boolean = false) {
        // A null Task does nothing. A failed Task is ignored, and any exception thrown while
        // storing or notifying is discarded by runCatching.
        fcmTokenTaskProvider()?.addOnCompleteListener { task ->
            runCatching {
                if (task.isSuccessful) {
                    // A null result is stored as "", which TokenStore treats as no token.
                    val tokenValue = task.result ?: ""
                    val hasChanged = tokenStore.setFcmToken(tokenValue)
                    // Ready is published only for an unchanged token, because a change already
                    // produced created or updated. For example, if "abc" is stored and "abc" is
                    // returned, a ready event fires; if "xyz" is returned, only updated fires.
                    if (publish && !hasChanged) {
                        PlushFcmPublisher.publishFcmTokenReadyEvent(context, tokenValue)
                    }
                }
            }
        }
    }

    @VisibleForTesting
    fun getGoogleAppIdRes(): Int = context.resources.getIdentifier(
        RES_GOOGLE_APP_ID,
        "string",
        context.packageName
    )
    
    companion object {
        private const val RES_GOOGLE_APP_ID = "google_app_id"
    }
}
