/*
 * Connects the inflated confirmation layout to its activity. It sets confirm and edit callbacks
 * that call into the activity, and passes the activity's ad, address, service point, view model
 * and price adapter to the layout. It also sets the toolbar as the action bar.
 */
package com.norravia.delivery.ui.buyer.checkout.confirmation

import com.norravia.delivery.R
import com.norravia.delivery.databinding.ActivityCheckoutConfirmationBinding

internal class CheckoutConfirmationContentBinder(
    private val activity: CheckoutConfirmationActivity,
) : (ActivityCheckoutConfirmationBinding) -> Unit {

    override fun invoke(binding: ActivityCheckoutConfirmationBinding) {
        // These lambdas read the activity when clicked, not when bound.
        binding.onConfirmed = { activity.onConfirm() }
        binding.onEdit = { activity.onEdit() }
        binding.content.ad = activity.checkoutAd
        binding.content.address = activity.address
        binding.content.servicePoint = activity.servicePoint
        binding.viewModel = activity.viewModel
        binding.content.priceBreakdownRecycler.adapter = activity.priceBreakdownAdapter
        activity.setSupportActionBar(binding.toolbar)
        // Link text mapped to the action run when it is clicked
        binding.content.promoLearnMoreText = mapOf(
            activity.getString(R.string.delivery_marketpay_confirmation_promo_learn_more) to
                    activity::onPromoLearnMoreClicked
        )
    }
}
