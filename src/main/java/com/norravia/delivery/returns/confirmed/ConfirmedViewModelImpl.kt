/*
 * Exposes the seller flag and reports a page view for the confirmed screen, reading each value
 * from saved state under keys that ConfirmedFragment.newInstance writes.
 */
package com.norravia.delivery.returns.confirmed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class ConfirmedViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val trackerHelper: TrackerHelper
) : ViewModel(), ConfirmedViewModel {
    /**
     * Read once at construction, and a missing key yields false, so the user is treated as not the
     * seller.
     */
    override val isSeller: Boolean = savedStateHandle.get<Boolean>("confirmed_is_seller_tag_name")?:false

    override fun trackPageView() {
        // Each id is looked up on every call and passed on as null when absent.
        trackerHelper.pageView(
            TrackingEvent.CONFIRMED_SCREEN,
            adId = savedStateHandle.get<String>("ad_id"),
            sellerId = savedStateHandle.get<String>("seller_id")
        )
    }
}
