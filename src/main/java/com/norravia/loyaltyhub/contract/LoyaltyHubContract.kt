/*
 * Builds the Intent that opens the loyalty hub through the ACTION string, carrying a parcelable
 * DeepLinkingPayload under DEEPLINKING_PAYLOAD_KEY. Callers without their own payload use the
 * one-argument createIntent, which falls back to defaultPayload.
 */
package com.norravia.loyaltyhub.contract

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

object LoyaltyHubContract : ActivityResultContract<LoyaltyHubContract.DeepLinkingPayload, Unit>() {

    const val DEEPLINKING_PAYLOAD_KEY = "deplinking_payload_key"
    const val LAUNCH_SOURCE_MY_OLX_MENU = "my_olx"

    /**
     * Puts LAUNCH_SOURCE_MY_OLX_MENU in tosAccepted and leaves sirenId null.
     */
    val defaultPayload = DeepLinkingPayload(
        tosAccepted = LAUNCH_SOURCE_MY_OLX_MENU
    )

    override fun createIntent(context: Context, input: DeepLinkingPayload): Intent {
        return Intent(ACTION)
            .putExtra(DEEPLINKING_PAYLOAD_KEY, input)
            .setPackage(context.packageName)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        throw UnsupportedOperationException()
    }

    fun createIntent(context: Context): Intent {
        return createIntent(context, defaultPayload)
    }

    const val ACTION = "com.norravia.loyaltyhub.hub.open"

    @Serializable
    @Parcelize
    data class DeepLinkingPayload(
        val tosAccepted: String? = null,
        val sirenId: String? = null
    ) : Parcelable
}
