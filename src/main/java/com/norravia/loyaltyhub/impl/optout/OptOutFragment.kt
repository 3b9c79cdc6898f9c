/*
 * Shows a Compose opt-out confirmation screen inside a fragment, fed by the hosting activity's
 * shared view model. The screen reads the balance and the active rewards count as lifecycle-aware
 * state. Each of its three callbacks logs a tracker event carrying the current balance. Close and
 * cancel then ask the activity to close the dialog, while confirm raises an opt-out event on the
 * view model.
 */
package com.norravia.loyaltyhub.impl.optout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.util.Tracker
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubActivity
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubDefinition
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class OptOutFragment : Hilt_OptOutFragment() {

    /**
     * Hilt injects this before onCreateView runs, so the callbacks can use it without a null
     * check.
     */
    @Inject
    lateinit var tracker: Tracker

    /**
     * Scoped to the activity, so this is the same instance the hosting activity and its other
     * fragments use; balance and events are shared rather than copied.
     */
    private val loyaltyHubViewModel: LoyaltyHubViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // Callbacks read balance.value at click time, not the collected state, and the
                // free-delivery fields are always sent as null. Close and cancel cast the
                // activity, so this fragment must be hosted by LoyaltyHubActivity. Confirm does
                // not call closeOptOutDialog here.
                OptOutComposable(
                    optedOutBalance = loyaltyHubViewModel.balance.collectAsStateWithLifecycle(),
                    optedOutActiveRewards = loyaltyHubViewModel.activeRewardsSize.collectAsStateWithLifecycle(),
                    onCloseClick = {
                        tracker.trackEvent(
                            "rewards_quit_confirmation_close",
                            mapOf(
                                "rewards_points_balance" to loyaltyHubViewModel.balance.value,
                                "rewards_free_deliveries_total" to null,
                                "rewards_free_deliveries_balance" to null
                            )
                        )

                        (activity as LoyaltyHubActivity).closeOptOutDialog()
                    },
                    onOptOutCancel = {
                        tracker.trackEvent(
                            "rewards_quit_confirmation_cancel",
                            mapOf(
                                "rewards_points_balance" to loyaltyHubViewModel.balance.value,
                                "rewards_free_deliveries_total" to null,
                                "rewards_free_deliveries_balance" to null
                            )
                        )

                        (activity as LoyaltyHubActivity).closeOptOutDialog()
                    },
                    onOptOutConfirmation = {
                        tracker.trackEvent(
                            "rewards_quit_confirmation_click",
                            mapOf(
                                "rewards_points_balance" to loyaltyHubViewModel.balance.value,
                                "rewards_free_deliveries_total" to null,
                                "rewards_free_deliveries_balance" to null
                            )
                        )

                        loyaltyHubViewModel.raiseEvent(LoyaltyHubDefinition.Event.OnConfirmingOptingOut)
                    }
                )
            }
        }
    }

    companion object {
        const val TAG = "OptOutFragment"

        /**
         * Sets no arguments bundle, because every value the screen shows comes from the
         * activity-scoped view model.
         */
        fun newInstance(): OptOutFragment {
            return OptOutFragment()
        }
    }
}
