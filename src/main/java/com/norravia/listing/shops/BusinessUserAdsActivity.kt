/*
 * Hosts the shop screen in Compose and answers its call-button click by opening a contact dialog
 * with the seller's phone numbers and shop-specific tracking event names. Up navigation finishes
 * the activity, and a leak patch is applied to it before the framework's own destroy handling
 * runs.
 */
package com.norravia.listing.shops

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.ad.phone.ContactDialogTrackingNames
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.common.util.SharedActionProviderMemoryLeakHack
import com.norravia.listing.shops.ui.ShopScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@ExcludeGeneratedCoverage
@AndroidEntryPoint
class BusinessUserAdsActivity : Hilt_BusinessUserAdsActivity() {

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow closes this screen instead of navigating to a parent; returning
        // true marks the event as handled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        SharedActionProviderMemoryLeakHack().patch(this)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ShopScreen(
                onCallButtonClick = ::onCallButtonClick
            )
        }
    }

    /**
     * ShopScreen calls this with the numbers to offer; the dialog gets them plus three event names
     * for the loaded, call and SMS steps.
     */
    private fun onCallButtonClick(phoneNumbers: List<String>) {
        supportFragmentManager.beginTransaction().apply {
            add(
                ContactDialogFragment.newInstance(
                    ContactDialogFragment.Params(phoneNumbers),
                    ContactDialogTrackingNames(
                        contactLoadedEvent = "olx_shop_seller_reply_phone_1step",
                        callClickEvent = "olx_shop_seller_reply_phone_2step_call",
                        smsClickEvent = "olx_shop_seller_reply_phone_2step_sms"
                    )
                ),
                "ContactDialogFragment"
            )
            // commit() only schedules the transaction, so the dialog appears on a later
            // main-thread pass, and it throws if the activity state is already saved.
            commit()
        }
    }
}
