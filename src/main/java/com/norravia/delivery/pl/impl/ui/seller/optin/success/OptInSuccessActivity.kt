/*
 * Shows the opt-in success screen. On creation it inflates the layout, wires the confirm button
 * and records a view event. Confirming records a second event, opens the my-ads screen and closes
 * this one. Both events carry the ad id from the launching intent.
 */
package com.norravia.delivery.pl.impl.ui.seller.optin.success

import android.os.Bundle
import com.norravia.common.tracking.Tracker
import com.norravia.delivery.pl.impl.databinding.ActivitySuccessOptInBinding
import com.norravia.navigation.Actions
import com.norravia.ui.setContentViewDataBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class OptInSuccessActivity: Hilt_OptInSuccessActivity() {

    @Inject lateinit var tracker: Tracker

    /**
     * Read from the intent extras on every access. A missing or non-String value throws, so
     * onCreate fails just after the layout is set.
     */
    private val adId: String
        get() = intent.extras?.get("delivery.optin.adId") as? String
            ?: throw IllegalStateException("Ad Id is null")

    private fun onConfirm() {
        tracker.track("delivery_opt_in_success_confirm", mapOf(
            "ad_id" to adId
        ))
        startActivity(Actions.myAdsOpen(this))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewDataBinding(ActivitySuccessOptInBinding::inflate) {

            setOnConfirmClickListener {
                onConfirm()
            }
        }
        tracker.trackView("delivery_opt_in_success", mapOf(
            "ad_id" to adId
        ))
    }

    companion object
}
