package com.norravia.delivery.ui.seller.optin

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import app.navigation.intents.Intents
import com.norravia.delivery.ui.seller.optin.success.OptInSuccessActivity

/**
 * A Single Abstract Method for Open Delivery KYC screen operation callback.
 * This lambda receives the KYC result, starts the success screen or the fallback screen, then closes this one.
 */
internal class DeliveryOptInActivityOpenKycCallback(private val activity: DeliveryOptInActivity) : ActivityResultCallback<Boolean> {
    /**
     * The true result builds a success intent carrying the ad id; false leaves it null.
     */
    override fun onActivityResult(success: Boolean) {
        success
            .takeIf { it }
            ?.let {
                Intent(activity, OptInSuccessActivity::class.java)
                    .apply {
                        putExtra(
                            "delivery.optin.adId",
                            adIdOf(activity)
                        )
                    }
            }
            .also { kyc -> kyc?.let(activity::startActivity) ?: activity.startActivity(Intents.fallbackIntent(activity)) }
            .also { activity.finish() }
    }
}
