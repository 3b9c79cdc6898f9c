/*
 * Handles the boolean result of a KYC step. True opens the success screen for the current ad,
 * while false does nothing and leaves the user here.
 */
package com.norravia.delivery.ui.buyer.checkout.confirmation

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import com.norravia.delivery.ui.buyer.checkout.success.CheckoutSuccessActivity

internal class KycResultCallback(
    private val activity: CheckoutConfirmationActivity,
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            with(activity) {
                startActivity(
                    Intent(this, CheckoutSuccessActivity::class.java).also {
                        it.putExtra("ad_id", checkoutAd.id)
                    },
                    null
                )
                // Finishing keeps this screen off the back stack below the success screen.
                finish()
            }
        }
    }
}
