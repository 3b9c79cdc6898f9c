/*
 * Shows the purchase success screen and reports a page view when the screen is freshly created. It
 * also reports a click event when the user confirms. Confirming opens the purchases transaction
 * list as a new task and closes this task's activities, while back presses do nothing. Reports go
 * directly to Tracker, so they bypass the checkout event handler's queue.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.success

import android.content.Intent
import android.os.Bundle

import com.norravia.common.util.Tracker
import com.norravia.ui.setContentViewDataBinding
import com.norravia.delivery.contract.TransactionListContract
import com.norravia.delivery.pl.ad.AdData
import com.norravia.delivery.pl.impl.databinding.ActivityCheckoutSuccessBinding
import com.norravia.delivery.pl.impl.utils.withServiceFee

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
internal class CheckoutSuccessActivity : Hilt_CheckoutSuccessActivity() {
    @Inject
    lateinit var tracker: Tracker

    /**
     * Read from the intent extras on every access; throws when the ad extra is missing or is not
     * an AdData.
     */
    private val ad: AdData
        get() = intent.extras?.get("ad") as? AdData
            ?: throw IllegalStateException("Ad is null")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewDataBinding(ActivityCheckoutSuccessBinding::inflate) {
            setOnConfirmClick(::onConfirm)
        }
        // Skipped on recreation from saved state, so a rotation does not report the page view
        // again.
        if (savedInstanceState == null) {
            val eventParams = mapOf(
                "ad_id" to ad.adId,
                "category_id" to ad.categoryId,
                "ad_price" to ad.priceInCents,
                "buyer_delivery" to intent.getStringExtra("buyer_delivery"),
                "available_providers" to intent.getStringExtra("available_providers"),
                "selected_provider" to intent.getStringExtra("selected_provider"),
            ).withServiceFee(intent.getParcelableExtra("service_fee"))
            tracker.trackPage(PAGE_DELIVERY_PURCHASE_SUCCESS_VIEW, eventParams)
        }
    }

    fun onConfirm() {
        tracker.trackEvent(
            EVENT_DELIVERY_PURCHASE_SUCCESS_CLICK,
            mapOf("ad_id" to ad.adId)
        )
        startActivity(
            TransactionListContract.createIntent(
                this,
                TransactionListContract.Type.PURCHASES
            ).apply {
                // Clear-task combined with new-task makes the transaction list the only activity
                // of a fresh task.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
        // Also finishes the activities below this one in the current task that share its affinity.
        finishAffinity()
    }

    /**
     * Back navigation is disabled on this screen
     */
    override fun onBackPressed() = Unit

    companion object {
        private const val PAGE_DELIVERY_PURCHASE_SUCCESS_VIEW = "delivery_purchase_success_page"
        private const val EVENT_DELIVERY_PURCHASE_SUCCESS_CLICK = "delivery_purchase_success_click"
    }
}
