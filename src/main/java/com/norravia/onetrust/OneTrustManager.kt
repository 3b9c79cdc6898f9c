package com.norravia.onetrust

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The cookie-consent tool: started once at application start with the app's consent domain and the
 * device language, it shows its banner to a user who has not answered yet, and again on demand from
 * the cookie-settings entry of the menu.
 */
@Singleton
class OneTrustManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val sdk by lazy { OTPublishersHeadlessSDK(context) }

    fun start(languageCode: String) {
        sdk.startSDK(
            context.getString(R.string.onetrust_domain_url),
            context.getString(R.string.onetrust_domain_id),
            languageCode,
            null,
            object : OTCallback {
                override fun onSuccess(otSuccessResponse: OTResponse) = Unit

                override fun onFailure(otErrorResponse: OTResponse) {
                    Log.w(TAG, "consent tool not started: ${otErrorResponse.responseMessage}")
                }
            }
        )
    }

    /**
     * Shows the consent banner when the user still has to answer it; [force] shows the consent
     * choices even after an answer (the user asked for them).
     */
    fun showBanner(activity: AppCompatActivity, force: Boolean) {
        when {
            force -> sdk.showPreferenceCenterUI(activity)
            sdk.shouldShowBanner() -> sdk.showBannerUI(activity)
        }
    }

    private companion object {
        const val TAG = "OneTrustManager"
    }
}
