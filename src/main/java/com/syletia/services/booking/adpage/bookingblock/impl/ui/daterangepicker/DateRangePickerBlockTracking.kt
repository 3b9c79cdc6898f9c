package com.syletia.services.booking.adpage.bookingblock.impl.ui.daterangepicker

/**
 * The block calendar's tracked taps: closing it by the cross or by the button, and confirming a
 * block or an unblock.
 */
data class DateRangePickerBlockTracking(
    val trackBlockCalendarAppCloseCross: () -> Unit,
    val trackBlockCalendarAppCloseButton: () -> Unit,
    val trackBlockDateConfirm: () -> Unit,
    val trackUnblockDateConfirm: () -> Unit,
)
