package com.syletia.services.booking.adpage.common.impl.ui.daterangepicker

/**
 * What a booking calendar shows: today, the chosen range, the dates that cannot be picked (booked,
 * blocked by the owner, and for short-term rentals the check-in days), all in UTC-midnight millis.
 */
data class DateRangePickerCalendarState(
    val currentDateInMillis: Long,
    val startDate: Long? = null,
    val endDate: Long? = null,
    val calendarDisabledDates: List<Long> = emptyList(),
    val spCalendarDisabledDates: List<Long> = emptyList(),
    val isStrCategory: Boolean = false,
    val strCalendarCheckIns: List<Long> = emptyList(),
) {
    val initialSelectedStartDateMillis: Long? get() = startDate
    val initialSelectedEndDateMillis: Long? get() = endDate

    /** The month of the chosen start, else the current month. */
    val initialDisplayedMonthMillis: Long get() = startDate ?: currentDateInMillis
}
