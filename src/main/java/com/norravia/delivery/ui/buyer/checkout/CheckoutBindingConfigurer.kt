/*
 * Wires the checkout binding to the activity: the layout gets the view model and lifecycle owner,
 * and the binding's toolbar becomes the support action bar.
 */
package com.norravia.delivery.ui.buyer.checkout

import com.norravia.delivery.databinding.ActivityCheckoutBinding

internal class CheckoutBindingConfigurer(private val activity: CheckoutActivity) {

    fun bindBinding(binding: ActivityCheckoutBinding) {
        binding.viewModel = activity.viewModel
        binding.lifecycleOwner = activity
        activity.setSupportActionBar(binding.toolbar)
    }
}
