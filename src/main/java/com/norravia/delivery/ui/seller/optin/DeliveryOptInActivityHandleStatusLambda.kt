package com.norravia.delivery.ui.seller.optin

import android.content.Intent
import com.norravia.delivery.domain.models.Offer

/**
 * A Single Abstract Method for Delivery Opt-In screen operation handler.
 * This lambda receives the offer on success, opens the opt-in success screen and closes this one.
 */
internal class DeliveryOptInActivityHandleStatusLambda(private val activity: DeliveryOptInActivity) : Function1<Offer, Unit> {
    override fun invoke(p1: Offer) {
        navigateToOptInSuccess(p1)
    }
    /**
     * The incoming offer is not read; the success screen only receives the ad id taken from the
     * activity.
     */
    private fun navigateToOptInSuccess(offer: Offer) = Intent(activity, com.norravia.delivery.ui.seller.optin.success.OptInSuccessActivity::class.java)
        .apply {
            putExtra(
                "delivery.optin.adId",
                adIdOf(activity)
            )
        }.also { activity.startActivity(it) }
        .also { activity.finish() }
}
