/*
 * Renders the loyalty hub screen with Compose inside a Fragment, reading all screen state from a
 * view model shared with the hosting activity. Each state flow is collected with lifecycle
 * awareness, so the UI only follows view model updates while the view lifecycle is at least
 * started. Redeem, opt-out and service-fee taps first send an analytics event through the injected
 * tracker, and redeem and opt-out then raise an event on the view model. Other taps ask
 * LoyaltyHubActivity to add a sub-fragment, so the fragment only works when hosted by that
 * activity.
 */
package com.norravia.loyaltyhub.impl.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.util.Tracker
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubDefinition.Event.OnOptingOut
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubDefinition.Event.OnRedeemingFreeShipping
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubDefinition.Event.OnRedeemingServiceFeeFixedDiscount
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubDefinition.Event.OnShowHistory
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the injected fields when the fragment attaches, so tracker is set before any click
 * callback can run.
 */
@AndroidEntryPoint
internal class LoyaltyHubFragment : Hilt_LoyaltyHubFragment() {

    companion object {
        internal const val TAG = "LoyaltyHubFragment"

        /**
         * Takes no arguments, so the fragment carries no Bundle and gets all of its state from the
         * shared view model.
         */
        fun newInstance() = LoyaltyHubFragment()
    }

    /**
     * Reading this before injection would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: Tracker

    /**
     * Scoped to the activity, so the sub-fragments the activity adds and this fragment share one
     * view model instance and its state.
     */
    private val loyaltyHubViewModel: LoyaltyHubViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // The State objects are handed over unread, so their values are read inside
                // LoyaltyHubComposable rather than here.
                val balance = loyaltyHubViewModel.balance.collectAsStateWithLifecycle()
                val redeemableItems = loyaltyHubViewModel.redeemableItems.collectAsStateWithLifecycle()
                val activeRewardsLimited = loyaltyHubViewModel.activeRewardsLimited.collectAsStateWithLifecycle()
                val activeRewardsSize = loyaltyHubViewModel.activeRewardsSize.collectAsStateWithLifecycle()
                val supportedChallenge = loyaltyHubViewModel.supportedChallenge.collectAsStateWithLifecycle()
                val variant = loyaltyHubViewModel.variant.collectAsStateWithLifecycle()
                // Read once as a plain value and not collected, so later changes to it do not
                // trigger recomposition.
                val currencyMap = loyaltyHubViewModel.currencyMap
                val showHistoryEnabled = loyaltyHubViewModel.showHistoryEnabled.collectAsStateWithLifecycle()
                val resetScrollPosition = loyaltyHubViewModel.resetScrollPosition.collectAsStateWithLifecycle()
                // The cast throws if the fragment is detached or hosted by any other activity.
                val loyaltyHubActivity = activity as LoyaltyHubActivity
                // A null fade time counts as 0 and the result is doubled as a Long, for example
                // 150 gives 300L and null gives 0L.
                val enterExpandDuration = (loyaltyHubActivity.fadeAnimTime ?: 0) * 2L
                // The callbacks read balance.value when tapped, so analytics gets the current
                // points balance and not the value from composition; the free-delivery fields are
                // always sent as null.
                LoyaltyHubComposable(
                    balance = balance,
                    items = redeemableItems,
                    activeRewardsLimited = activeRewardsLimited,
                    activeRewardsSize = activeRewardsSize,
                    supportedChallenge = supportedChallenge,
                    onSupportedChallengeClicked = {
                        (activity as LoyaltyHubActivity).addSupportedChallengeFragment()
                    },
                    formatDate = loyaltyHubViewModel::formatDate,
                    variant = variant,
                    currencyMap = currencyMap,
                    onRedeem = { redeemableItem ->
                        tracker.trackEvent(
                            "rewards_redeem",
                            mapOf(
                                "rewards_points_balance" to loyaltyHubViewModel.balance.value,
                                "rewards_free_deliveries_total" to null,
                                "rewards_free_deliveries_balance" to null,
                                "rewards_redeem_type" to redeemableItem.item.itemId,
                            )
                        )
                        when (redeemableItem.item.type) {
                            // Tracking has already fired for every item type by this point; only
                            // this type and service-fee discounts raise a redemption event, and
                            // any other type stops after the analytics call.
                            RedeemableItem.Item.ItemType.FREE_SHIPMENTS -> {
                                loyaltyHubViewModel.raiseEvent(
                                    event = OnRedeemingFreeShipping(
                                        redeemableItem
                                    )
                                )
                            }
                            RedeemableItem.Item.ItemType.SERVICE_FEE_FIXED_DISCOUNTS -> {
                                loyaltyHubViewModel.raiseEvent(
                                    event = OnRedeemingServiceFeeFixedDiscount(
                                        redeemableItem
                                    )
                                )
                            }
                            else -> Unit
                        }
                    },
                    onOptOutClick = {
                        tracker.trackEvent(
                            "rewards_quit",
                            mapOf(
                                "rewards_points_balance" to loyaltyHubViewModel.balance.value,
                                "rewards_free_deliveries_total" to null,
                                "rewards_free_deliveries_balance" to null,
                            )
                        )
                        loyaltyHubViewModel.raiseEvent(event = OnOptingOut)
                    },
                    onHistoryClick = {
                        loyaltyHubViewModel.raiseEvent(event = OnShowHistory)
                    },
                    showHistoryEnabled = showHistoryEnabled,
                    onHowItWorksClick = {
                        (activity as LoyaltyHubActivity).addHowItWorksFragment()
                    },
                    serviceFee = {
                        tracker.trackEvent(
                            "service_fee_info_click",
                            mapOf(
                                "rewards_points_balance" to loyaltyHubViewModel.balance.value,
                                "rewards_free_deliveries_total" to null,
                                "rewards_free_deliveries_balance" to null,
                            )
                        )
                    },
                    seeAllRewards = {
                        (activity as LoyaltyHubActivity).addActiveRewardsFragment()
                    },
                    enterExpandDuration = enterExpandDuration,
                    resetScrollPosition = resetScrollPosition,
                    locale = loyaltyHubViewModel.locale
                )
            }
        }
    }
}
