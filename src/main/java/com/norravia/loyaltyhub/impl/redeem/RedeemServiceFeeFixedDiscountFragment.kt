/*
 * Shows a Compose confirmation screen for redeeming a service-fee fixed discount, built from the
 * redeemable item held in the activity-scoped LoyaltyHubViewModel. Each user action logs a tracker
 * event with the current points balance, two null free-delivery fields and the item id. Close and
 * view-coupons then ask the host LoyaltyHubActivity to close the dialog. Confirm instead raises an
 * OnConfirmingServiceFeeFixedDiscount event on the view model and leaves closing to whatever
 * handles that event.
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

/**
 * Hilt generates the Hilt_ base class, which injects the fields when the fragment attaches, so
 * tracker is set before onCreateView runs.
 */
@AndroidEntryPoint
class RedeemServiceFeeFixedDiscountFragment : Hilt_RedeemServiceFeeFixedDiscountFragment() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * activityViewModels returns the instance scoped to the host activity, so the item, balance,
     * locale and currency map set there are the ones read here.
     */
    private val loyaltyHubViewModel: LoyaltyHubViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // requireContext throws if the fragment is not attached. Both button callbacks cast
        // activity to LoyaltyHubActivity, so the fragment must be hosted by that activity.
        return ComposeView(requireContext()).apply {
            setContent {
                // When redeemableItem is null nothing is composed and the view stays blank. The
                // view, confirm and info callbacks use this captured non-null item. The close
                // callback re-reads the nullable property, so its tracked id can be null.
                loyaltyHubViewModel.redeemableItem?.let { redeemableItem ->
                    RedeemServiceFeeFixedDiscountComposable(
                        redeemableItem = redeemableItem,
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
                            (activity as LoyaltyHubActivity)
                                .closeRedeemServiceFeeFixedDiscountDialog()
                        },
                        onViewCouponsClicked = {
                            tracker.trackEvent(
                                "rewards_redeem_confirmation_cancel",
                                mapOf(
                                    "rewards_points_balance" to loyaltyHubViewModel.balance.value,
                                    "rewards_free_deliveries_total" to null,
                                    "rewards_free_deliveries_balance" to null,
                                    "rewards_redeem_type" to redeemableItem.item.itemId
                                )
                            )
                            (activity as LoyaltyHubActivity)
                                .closeRedeemServiceFeeFixedDiscountDialog()
                        },
                        onConfirmRedeemClicked = {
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
                                LoyaltyHubDefinition.Event.OnConfirmingServiceFeeFixedDiscount(
                                    redeemableItem.item.itemId
                                )
                            )
                        },
                        onInfoClicked = {
                            tracker.trackEvent(
                                "service_fee_info_click",
                                mapOf(
                                    "rewards_points_balance" to loyaltyHubViewModel.balance.value,
                                    "rewards_free_deliveries_total" to null,
                                    "rewards_free_deliveries_balance" to null,
                                    "rewards_redeem_type" to redeemableItem.item.itemId
                                )
                            )
                        },
                        locale = loyaltyHubViewModel.locale,
                        currencyMap = loyaltyHubViewModel.currencyMap
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "RedeemServiceFeeFixedDiscountFragment"

        /**
         * Takes no arguments because all input comes through the shared view model. redeemableItem
         * must be set there before the fragment is shown, or the screen renders nothing.
         */
        fun newInstance() = RedeemServiceFeeFixedDiscountFragment()
    }
}
