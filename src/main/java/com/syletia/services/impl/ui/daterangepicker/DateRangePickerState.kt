/*
 * Holds the starting month, optional preselected start and end, and dates the calendar should
 * disable.
 */
package com.syletia.services.impl.ui.daterangepicker

data class DateRangePickerState(
    val initialDisplayedMonthMillis: Long,
    val initialSelectedStartDateMillis: Long? = null,
    val initialSelectedEndDateMillis: Long? = null,
    val calendarDisabledDates: List<Long> = emptyList()
)
