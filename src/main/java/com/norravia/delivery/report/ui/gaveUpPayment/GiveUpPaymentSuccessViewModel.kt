/*
 * Sends analytics for the screen shown after a payout is given up: one page view and one click on
 * the link to my orders. The arguments are read once, at construction, from saved state under
 * "giveUpPayoutArgs". Both events attach the same ad id, seller id and preferred outcome from
 * those arguments, so the events can be fired in any order and any number of times.
 */
package com.norravia.delivery.report.ui.gaveUpPayment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.util.Tracker
import com.norravia.delivery.report.navigation.screens.GiveUpPayoutArgs
import com.norravia.delivery.report.tracking.preferredOutcome
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class GiveUpPaymentSuccessViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val tracker: Tracker,
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when the key is absent or holds null, so the
     * view model fails at creation instead of at the first tracking call.
     */
    private val args: GiveUpPayoutArgs = requireNotNull(savedStateHandle.get<GiveUpPayoutArgs>("giveUpPayoutArgs"))

    fun trackClickGoToMyOrders() {
        tracker.event(TRACK_SUCCESS_CLICK_GO_TO_MY_ORDERS) {
            safeDealStandardParameters(args.adId, args.sellerId)
            preferredOutcome(args.preferredOutcome)
        }
    }

    fun trackPageView() {
        tracker.pageview(TRACK_SUCCESS_PATH) {
            safeDealStandardParameters(args.adId, args.sellerId)
            preferredOutcome(args.preferredOutcome)
        }
    }

    private companion object {
        const val TRACK_SUCCESS_PATH = "delivery_sd_return_payout_success"
        const val TRACK_SUCCESS_CLICK_GO_TO_MY_ORDERS =
            "delivery_sd_report_goto_mydeliv_click"
    }
}
