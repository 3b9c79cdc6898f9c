package com.norravia.listing.activities

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.delivery.checkout.FormattedAdCosts

/**
 * Opens the ad's delivery costs sheet with the costs formatted by the ad page; it returns nothing.
 */
object AdDeliveryInfoBottomSheetActivityContract : ActivityResultContract<FormattedAdCosts, Unit>() {
    const val EXTRA_COSTS = "formatted_ad_costs"

    override fun createIntent(context: Context, input: FormattedAdCosts): Intent =
        Intent(context, AdDeliveryInfoBottomSheetActivity::class.java).putExtra(EXTRA_COSTS, input)

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
