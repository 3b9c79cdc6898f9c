package com.syletia.services.booking.adpage.bookingrequest.impl.ui.daterangepicker

import androidx.core.util.Pair
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerCalendarState

/**
 * One booking calendar: where the confirmed range (start, end millis) goes, whether the calendar
 * shows, the callback that shows or hides it, and what the calendar holds.
 */
data class DateRangePickerConfig(
    val onDateRangeChanged: (Pair<Long, Long>) -> Unit,
    val showDateRangePicker: Boolean,
    val visibilityCallBack: (Boolean) -> Unit,
    val dateRangePickerCalendarState: DateRangePickerCalendarState,
)
