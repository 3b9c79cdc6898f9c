/*
 * Shows a Compose confirmation screen for redeeming a free-shipping item, taking the item, points
 * balance and locale from a view model shared with the hosting activity. Each of the three buttons
 * logs a tracking event with the current balance and the item id. Close and cancel then ask the
 * activity to dismiss the dialog, while confirm hands the item id to the view model as an event.
 * When no item is set, nothing is drawn.
 */
package com.norravia.loyaltyhub.impl.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.norravia.common.util.Tracker
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubActivity
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubDefinition
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RedeemFreeShippingFragment : Hilt_RedeemFreeShippingFragment(){

    /**
     * Hilt injects this during attach, so it is ready by the time any button callback runs.
     */
    @Inject
    lateinit var tracker: Tracker

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            val redeemableItem = loyaltyHubViewModel.redeemableItem
            // A null item leaves the ComposeView empty instead of showing a partial screen.
            if (redeemableItem != null){
                RedeemFreeShippingComposable(
                    redeemableItem,
                    onCloseClicked = {
                        tracker.trackEvent(
                            "rewards_redeem_confirmation_close",
                            mapOf(
                                "rewards_points_balance" to loyaltyHubViewModel.balance.value,
                                "rewards_free_deliveries_total" to null,
                                "rewards_free_deliveries_balance" to null,
                                "rewards_redeem_type" to loyaltyHubViewModel.redeemableItem?.item?.itemId
                            )
                        )
                        (activity as LoyaltyHubActivity).closeRedeemFreeShippingDialog()
                    },
                    onCancelClicked = {
                        tracker.trackEvent(
                            "rewards_redeem_confirmation_cancel",
                            mapOf(
                                "rewards_points_balance" to loyaltyHubViewModel.balance.value,
                                "rewards_free_deliveries_total" to null,
                                "rewards_free_deliveries_balance" to null,
                                "rewards_redeem_type" to redeemableItem.item.itemId
                            )
                        )
                        (activity as LoyaltyHubActivity).closeRedeemFreeShippingDialog()
                    },
                    onConfirmClicked = {
                        tracker.trackEvent(
                            "rewards_redeem_confirmation_click",
                            mapOf(
                                "rewards_points_balance" to loyaltyHubViewModel.balance.value,
                                "rewards_free_deliveries_total" to null,
                                "rewards_free_deliveries_balance" to null,
                                "rewards_redeem_type" to redeemableItem.item.itemId
                            )
                        )
                        loyaltyHubViewModel.raiseEvent(
                            LoyaltyHubDefinition.Event.OnConfirmingRedeemingFreeShipping(redeemableItem.item.itemId)
                        )
                    },
                    locale = loyaltyHubViewModel.locale
                )
            }

        }
    }


    companion object {
        const val TAG = "RedeemFreeShippingFragment"

        /**
         * Takes no arguments, so the redeemable item must already be on the shared view model.
         */
        fun newInstance() = RedeemFreeShippingFragment()
    }

    /**
     * Scoped to the activity, so this is the same instance the activity and sibling screens use.
     */
    internal val loyaltyHubViewModel: LoyaltyHubViewModel by activityViewModels()

}
