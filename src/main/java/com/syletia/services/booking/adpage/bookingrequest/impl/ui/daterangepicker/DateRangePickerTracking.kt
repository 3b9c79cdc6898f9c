package com.syletia.services.booking.adpage.bookingrequest.impl.ui.daterangepicker

/**
 * The calendar's tracked taps: clearing the dates and going on with them.
 */
data class DateRangePickerTracking(
    val onClickClearDate: () -> Unit,
    val onClickNextButton: () -> Unit,
)
