/*
 * Sends booking calendar analytics events through the shared Tracker, each tagged with the ad and
 * user id fixed when the helper is built. Dagger supplies the Tracker, while callers pass the ad
 * and optional user id through Factory.create. The three calendar events share one private helper,
 * and the reply-chat event adds booking request and date fields.
 */
package com.syletia.services.impl.tracking

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class SeekerBookingTrackerHelper @AssistedInject constructor(
    private val baseTracker: Tracker,
    @Assisted("ad") private val ad: Ad,
    @Assisted("userId") private val userId: String?
) {

    fun trackBookingCalendarAppOpen() {
        trackEvent(eventName = "booking_calendar_app_open")
    }

    fun trackBookingCalendarClearDateButton() {
        trackEvent(eventName = "booking_calendar_clear_date")
    }

    fun trackBookingCalendarNextButton() {
        trackEvent(eventName = "booking_calendar_app_next")
    }

    fun trackReplyChatSent(bookingRequestId: String, checkInDate: String, checkOutDate: String) {
        baseTracker.event("reply_chat_sent") {
            ad(ad)
            // userId may be null and is put as is, with no null check here.
            data.put("user_id", userId)
            data.put("touch_point_button", "booking_calendar")
            data.put("booking_request_id", bookingRequestId)
            data.put("check_in_date", checkInDate)
            data.put("check_out_date", checkOutDate)
        }
    }

    private fun trackEvent(eventName: String) {
        baseTracker.event(eventName) {
            ad(ad)
            data.put("user_id", userId)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("ad") ad: Ad,
            @Assisted("userId") userId: String?
        ): SeekerBookingTrackerHelper
    }
}
