/*
 * Builds a flow collector that redraws a KYC banner for every emitted state. Both views are shown
 * only when isNeeded is true. Their texts are still set while hidden, so they are correct once the
 * banner appears.
 */
package com.norravia.delivery.pl.impl.ui.overview

import android.view.View
import android.widget.TextView
import com.norravia.databinding.bindBoldSpan
import com.norravia.delivery.pl.impl.ui.KycRetryViewModel
import com.norravia.ui.R
import kotlinx.coroutines.flow.FlowCollector

fun kycBannerObserver(
    descriptionView: TextView,
    actionView: TextView,
    getString: (Int) -> String
): FlowCollector<KycRetryViewModel.KycState> = FlowCollector { state ->
    val visibility = if (state.isNeeded) View.VISIBLE else View.GONE
    descriptionView.visibility = visibility
    actionView.visibility = visibility

    // Only tier 1 gets its own copy and a bold span; any other tier value, including 0, uses the
    // generic text and button.
    when (state.tier) {
        1 -> {
            descriptionView.text = getString(R.string.dlv_overview_kyc_action_needed_tier1)
            descriptionView.bindBoldSpan(
                getString(R.string.dlv_overview_kyc_action_needed_tier1_bold), false
            )
            actionView.text = getString(R.string.dlv_overview_kyc_button_action_needed_tier1)
        }
        else -> {
            descriptionView.text = getString(R.string.dlv_overview_kyc_action_needed)
            actionView.text = getString(R.string.dlv_over_btn_verify)
        }
    }
}
