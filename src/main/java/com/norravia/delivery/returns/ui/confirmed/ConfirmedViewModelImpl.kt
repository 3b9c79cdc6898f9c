/*
 * Reads the role and ids that ConfirmedFragment.newInstance put in its arguments, passed in
 * through SavedStateHandle. It also sends a page-view event tagged with those ids.
 */
package com.norravia.delivery.returns.ui.confirmed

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
     * Read once at construction. When the key is absent, the value falls back to false.
     */
    override val isSeller = savedStateHandle.get<Boolean>(CONFIRMED_IS_SELLER) ?: false

    override fun trackPageView() {
        // The ids are looked up again on each call and passed as null when missing.
        trackerHelper.pageView(
            event = TrackingEvent.CONFIRMED_SCREEN,
            adId = savedStateHandle.get<String>(AD_ID),
            sellerId = savedStateHandle.get<String>(SELLER_ID)
        )
    }

    companion object {
        /**
         * These must stay equal to the fragment's public keys, or the lookups return null.
         */
        private const val CONFIRMED_IS_SELLER = "confirmed_is_seller_tag_name"
        private const val AD_ID = "ad_id"
        private const val SELLER_ID = "seller_id"
    }
}
