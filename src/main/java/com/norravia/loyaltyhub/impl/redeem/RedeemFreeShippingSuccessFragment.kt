/*
 * Shows the success screen after a free-shipping redemption by hosting Compose content in the
 * fragment's view. All data comes from the activity-scoped LoyaltyHubViewModel: the redeemed
 * item's free-shipment count, the redeem status flow, date formatting and locale. Closing calls
 * back into the hosting LoyaltyHubActivity.
 */
package com.norravia.loyaltyhub.impl.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubActivity
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel

/**
 * Content shown after a successful free-shipping redemption.
 * Owns a [ComposeView] and delegates all rendering to [RedeemFreeShippingSuccessComposable].
 *
 * Closing is routed through [LoyaltyHubActivity.closeRedeemFreeShippingSuccessDialog].
 */
class RedeemFreeShippingSuccessFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment reads the same view model instance the hub activity
     * holds instead of creating its own.
     */
    private val loyaltyHubViewModel: LoyaltyHubViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // Falls back to 0 when any link in the chain is null, for example when no
                // redeemable item is set.
                val numberOfFreeShippings = loyaltyHubViewModel.redeemableItem?.item?.freeShipments?.number ?: 0
                RedeemFreeShippingSuccessComposable(
                    numberOfFreeShippings = numberOfFreeShippings,
                    redeemStatusState = loyaltyHubViewModel.redeemStatus.collectAsStateWithLifecycle(),
                    formatDateFunction = loyaltyHubViewModel::formatDate,
                    onCloseSuccess = { (activity as LoyaltyHubActivity).closeRedeemFreeShippingSuccessDialog() },
                    locale = loyaltyHubViewModel.locale,
                )
            }
        }
    }

    companion object {
        const val TAG = "RedeemFreeShippingSuccessFragment"
        fun newInstance() = RedeemFreeShippingSuccessFragment()
    }
}
