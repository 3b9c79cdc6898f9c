/*
 * Sends calendar tracking events for one ad, tagging each one with that ad through the tracker's
 * ad builder. The ad is supplied at creation through the assisted Factory while Tracker comes from
 * injection, so each helper is bound to a single ad. Open, block-confirm and unblock-confirm go
 * through sendTrackEvent; both close events share one name and differ only by touch point button.
 */
package com.syletia.services.booking.adpage.bookingblock.impl.tracking

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class AdBlockCalendarTrackerHelper @AssistedInject constructor(
    private val baseTracker: Tracker,
    @Assisted("ad") private val ad: Ad
) {

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("ad") ad: Ad
        ): AdBlockCalendarTrackerHelper
    }

    fun trackSpCalendarOpen() {
        sendTrackEvent("sp_calendar_open")
    }

    fun trackBlockDateConfirm() {
        sendTrackEvent("block_date_confirm")
    }

    fun trackUnblockDateConfirm() {
        sendTrackEvent("unblock_date_confirm")
    }

    /**
     * Uses the same event name as trackSpCalendarCloseButton, so the touch point value is the only
     * thing that tells the two close paths apart.
     */
    fun trackSpCalendarCloseCross() = baseTracker.event("sp_calendar_close") {
        ad(ad)
        touchPointButton("CROSS")
    }

    fun trackSpCalendarCloseButton() = baseTracker.event("sp_calendar_close") {
        ad(ad)
        touchPointButton("BUTTON")
    }

    private fun sendTrackEvent(eventName: String) = baseTracker.event(eventName) {
        ad(ad)
    }

    companion object {
        const val AD_KEY = "ad"
    }
}
