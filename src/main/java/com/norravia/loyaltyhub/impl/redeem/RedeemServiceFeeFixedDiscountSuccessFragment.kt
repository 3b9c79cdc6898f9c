/*
 * Shows the success screen after a service fee fixed discount is redeemed, as a Compose view whose
 * data all comes from the activity's shared LoyaltyHubViewModel, which must already hold the
 * redeemed item.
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

class RedeemServiceFeeFixedDiscountSuccessFragment : Fragment() {

    /**
     * Scoped to the host activity, so this is the same instance the activity fills with redeem
     * state.
     */
    private val loyaltyHubViewModel: LoyaltyHubViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            // A null item, discount list or number yields 0; closing casts the host to
            // LoyaltyHubActivity, so any other host throws.
            RedeemServiceFeeFixedDiscountSuccessComposable(
                redeemableItemDiscountPercentage =
                loyaltyHubViewModel.redeemableItem?.item?.serviceFeeFixedDiscounts?.number ?: 0,
                redeemStatus = loyaltyHubViewModel.redeemStatus.collectAsStateWithLifecycle(),
                formatDate = loyaltyHubViewModel::formatDate,
                closeRedeemServiceFeeFixedDiscountSuccessDialog = {
                    (activity as LoyaltyHubActivity).closeRedeemServiceFeeFixedDiscountSuccessDialog()
                },
                locale = loyaltyHubViewModel.locale
            )
        }
    }

    companion object {
        const val TAG = "RedeemServiceFeeFixedDiscountSuccessFragment"
        /**
         * Takes no arguments because every value is read from the shared view model.
         */
        fun newInstance() = RedeemServiceFeeFixedDiscountSuccessFragment()
    }
}
