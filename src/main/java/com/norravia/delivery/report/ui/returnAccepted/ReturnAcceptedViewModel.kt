/*
 * Sends analytics for the return-accepted screen: a page view and a click toward the user's
 * deliveries. Both events carry the ad and seller ids, which are read once from the saved
 * navigation arguments.
 */
package com.norravia.delivery.report.ui.returnAccepted

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.norravia.delivery.report.navigation.screens.ReturnAcceptedArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class ReturnAcceptedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val tracker: Tracker,
) : ViewModel() {

    /**
     * Fails with IllegalArgumentException while the view model is being built if the arguments are
     * missing under this key, so the screen must be opened with them.
     */
    private val returnAcceptedArgs = requireNotNull(savedStateHandle.get<ReturnAcceptedArgs>("returnAcceptedArgs"))

    fun trackGoToMyOrders() {
        tracker.event("delivery_sd_report_goto_mydeliv_click") {
            safeDealStandardParameters(returnAcceptedArgs.adId, returnAcceptedArgs.sellerId)
            touchPointPage("delivery_sd_return_accept_page")
        }
    }

    fun trackPageView() {
        tracker.pageview("delivery_sd_return_accept_page") {
            safeDealStandardParameters(returnAcceptedArgs.adId, returnAcceptedArgs.sellerId)
        }
    }
}
