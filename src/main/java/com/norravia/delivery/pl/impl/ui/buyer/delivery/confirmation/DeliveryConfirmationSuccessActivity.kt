/*
 * Shows the screen a buyer sees after confirming a delivery, and sends page and click events
 * tagged with the ad id from the launching intent. start() puts that id into the intent extras,
 * and the adId getter reads it back for trackingData. onCreate wires the layout's button to
 * onNavigateToDeliveryOverview, which opens the SALES transaction list in a new task and finishes
 * this screen.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norravia.common.util.Tracker
import com.norravia.ui.setContentViewDataBinding
import com.norravia.delivery.contract.TransactionListContract
import com.norravia.delivery.pl.impl.databinding.ActivityBuyerDeliveryConfirmationSuccessBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
internal class DeliveryConfirmationSuccessActivity : Hilt_DeliveryConfirmationSuccessActivity() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * Throws IllegalStateException when the extra is missing or is not a String, so a launch that
     * bypasses start() fails on the first tracking call.
     */
    private val adId: String
        get() = intent.extras?.get(EXTRA_AD_ID) as? String ?: error("Ad id is null")

    private val trackingData: Map<String, Any> by lazy {
        mapOf("ad_id" to adId)
    }

    private fun onNavigateToDeliveryOverview() {
        tracker.trackEvent(EVENT_SUCCESS_CLICK, trackingData)
        val intent = TransactionListContract.createIntent(this, TransactionListContract.Type.SALES)
        // CLEAR_TASK with NEW_TASK clears the existing task, so pressing back from the list does
        // not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This event is sent after the default back handling has run.
        tracker.trackEvent(EVENT_BACK_CLICK, trackingData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewDataBinding(ActivityBuyerDeliveryConfirmationSuccessBinding::inflate) { binding ->
            binding.setOnNavigateToDeliveryOverviewClick(::onNavigateToDeliveryOverview)
        }
        // The page view is sent only on first creation, not when the activity is recreated from
        // saved state, such as after a rotation.
        if (savedInstanceState == null) {
            tracker.trackPage(PAGE_DELIVERY_CONFIRMATION_SUCCESS, trackingData)
        }
    }

    companion object {
        private const val EXTRA_AD_ID = "extra_ad_id"
        private const val PAGE_DELIVERY_CONFIRMATION_SUCCESS = "delivery_sd_accept_success_show"
        private const val EVENT_SUCCESS_CLICK = "delivery_sd_accept_goto_mydeliv_click"
        private const val EVENT_BACK_CLICK = "delivery_sd_accept_return_click"

        fun start(context: Context, adId: String) {
            val intent = Intent(context, DeliveryConfirmationSuccessActivity::class.java).apply {
                putExtra(EXTRA_AD_ID, adId)
            }
            context.startActivity(intent, null)
        }
    }
}
