package com.syletia.services.booking.adpage.common.impl.ui.daterangepicker

/**
 * What a booking calendar tells the user about the range picked so far: nothing to say
 * (CONTINUE), the range holds days that cannot be booked, or the picked start day can only be a
 * check-out day (another stay checks in on it).
 */
enum class DateRangePickerAlert {
    CONTINUE,
    DATES_UNAVAILABLE,
    CHECK_OUT_DATE_ONLY,
}
