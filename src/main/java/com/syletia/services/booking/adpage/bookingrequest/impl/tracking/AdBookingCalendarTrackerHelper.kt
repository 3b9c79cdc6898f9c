/*
 * Sends booking calendar analytics events through the injected Tracker. Each event first copies
 * the ad page tracking parameters, then adds the ad through ad(ad), then adds its own keys. An
 * instance is made through the assisted factory with one ad, user id and parameter map, and every
 * event it sends reuses those three values.
 */
package com.syletia.services.booking.adpage.bookingrequest.impl.tracking

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class AdBookingCalendarTrackerHelper @AssistedInject constructor(
    private val baseTracker: Tracker,
    @Assisted("ad") private val ad: Ad,
    @Assisted("userId") private val userId: String?,
    @Assisted("trackingParams") private val adPageTrackingParameters: Map<String, Any?>
) {

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("ad") ad: Ad,
            @Assisted("userId") userId: String?,
            @Assisted("trackingParams") adPageTrackingParameters: Map<String, Any?>
        ): AdBookingCalendarTrackerHelper
    }

    fun trackBookingCalendarAppOpen() {
        trackEvent("booking_calendar_app_open")
    }

    fun trackBookingCalendarClearDateButton() {
        trackEvent("booking_calendar_clear_date")
    }

    fun trackBookingCalendarNextButton() {
        trackEvent("booking_calendar_app_next")
    }

    /**
     * Unlike the button events, this one puts no user_id. It adds the touch point, the request id
     * and both dates, passing the date strings through unchanged.
     */
    fun trackReplyChatSent(
        bookingRequestId: String,
        checkInDate: String,
        checkOutDate: String,
        isBookingAvailabilityPath: Boolean
    ) {
        baseTracker.event("reply_chat_sent") {
            with(data) {
                putAll(adPageTrackingParameters)
                ad(ad)
                touchPointButton(isBookingAvailabilityPath)
                put("booking_request_id", bookingRequestId)
                put("check_in_date", checkInDate)
                put("check_out_date", checkOutDate)
            }
        }
    }

    // Marks which calendar flow the booking request came from
    private fun TrackerData.touchPointButton(isBookingAvailabilityPath: Boolean) {
        // Passing true sends "availability_calendar" and false sends "basic_calendar". Because the
        // argument here is a String, this call goes to TrackerData's own touchPointButton overload
        // rather than back into this extension.
        touchPointButton(if (isBookingAvailabilityPath) "availability_calendar" else "basic_calendar")
    }

    /**
     * Used by the three button events. If userId is null, user_id is still put, with a null value.
     */
    private fun trackEvent(nameEvent: String) {
        baseTracker.event(nameEvent) {
            with(data) {
                putAll(adPageTrackingParameters)
                ad(ad)
                put("user_id", userId)
            }
        }
    }

}
