/*
 * Carries whether the booking calendar is visible and whether it is enabled.
 */
package com.norravia.services.posting.model

data class VisibilityCalendarSwitchParams(
    val isBookingCalendarVisible: Boolean,
    val isBookingCalendarEnabled: Boolean,
)
