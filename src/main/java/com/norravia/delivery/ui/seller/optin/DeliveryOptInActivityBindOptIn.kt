/*
 * Connects the opt-in screen's data binding to its activity by giving the binding the view model,
 * two text-to-handler links and the accept and reject callbacks.
 */
package com.norravia.delivery.ui.seller.optin

import com.norravia.delivery.R
import com.norravia.delivery.databinding.ActivityDeliveryOptInBinding

/**
 * A Single Abstract Method for Delivery Opt-In screen binding.
 * This lambda gives callbacks for data-binding's action
 */
internal class DeliveryOptInActivityBindOptIn(private val activity: DeliveryOptInActivity) : Function1<ActivityDeliveryOptInBinding, Unit> {
    override fun invoke(p1: ActivityDeliveryOptInBinding): Unit = bindOptInViews(p1)
    private fun bindOptInViews(binding: ActivityDeliveryOptInBinding) {
        binding.setViewModel(viewModelOf(activity))
        // Keys are resolved string resources, so if both strings are equal, mapOf keeps only the
        // second pair and the privacy handler.
        binding.setLinks(
            mapOf(
                activity.getString(R.string.delivery_accept_regulation) to activity::onRegulationClick,
                activity.getString(R.string.delivery_accept_policy) to activity::onPrivacyClick
            )
        )
        // Bound method references call the activity captured at construction.
        binding.setOnAccept(activity::onAccept)
        binding.setOnReject(activity::onReject)
    }
}
