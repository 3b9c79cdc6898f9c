/*
 * Fills a freshly inflated confirmation binding with the activity's view model, the ad header and
 * the legal link map, then installs the binding's toolbar as the activity's action bar.
 */
package com.norravia.delivery.ui.seller.confirmation

import com.norravia.delivery.databinding.ActivitySellerConfirmationBinding
import com.norravia.delivery.header.model.AdHeaderView

internal class BindScreen(
    private val activity: ConfirmOrderActivity,
    private val adHeader: AdHeaderView
) : (ActivitySellerConfirmationBinding) -> Unit {
    override fun invoke(binding: ActivitySellerConfirmationBinding) {
        binding.viewModel = activity.viewModel
        binding.adHeader = adHeader
        binding.content.legalInfoMap = activity.legalInfoMap
        // Needs the inflated binding, since the toolbar view comes from it.
        activity.setSupportActionBar(binding.toolbar)
    }
}
