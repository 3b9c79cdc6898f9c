/*
 * Renders the booking block's date range calendar inside a padded column and connects it to
 * availability rules. CalendarBlockView builds a remembered formatter and passes everything to
 * SetupDateRangePicker. SetupDateRangePicker maps the view model's UiState to the picker's bottom
 * state and supplies two per-day predicates. isEnabledDate decides which days can be picked, and
 * isSpAvailableDate decides which days pass the filter. Both predicates read their disabled-day
 * lists from DateRangePickerCalendarState each time they are called.
 */
package com.syletia.services.booking.adpage.bookingblock.impl.ui.daterangepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.norravia.services.common.impl.utils.DateUtilsServices
import com.syletia.services.booking.adpage.bookingblock.impl.ui.AdBookingBlockViewModel
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerCalendarState
import com.syletia.services.daterangepicker.CalendarUiState
import com.syletia.services.daterangepicker.DatePickerFormatter
import com.syletia.services.daterangepicker.DateRangePicker
import com.syletia.services.daterangepicker.DateRangePickerState

@Composable
fun CalendarBlockView(
    paddingValues: PaddingValues,
    uiState: AdBookingBlockViewModel.UiState,
    state: DateRangePickerState,
    dateRangePickerCalendarState: DateRangePickerCalendarState,
    dateUtilsServices: DateUtilsServices
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Remembered so the same formatter instance survives recomposition instead of being
        // rebuilt each time.
        val formatter = remember {
            DatePickerFormatter(
                yearSelectionSkeleton = "yM",
            )
        }


        SetupDateRangePicker(
            state = state,
            formatter = formatter,
            dateUtilsServices = dateUtilsServices,
            dateRangePickerCalendarState = dateRangePickerCalendarState,
            uiState = uiState
        )
    }
}

@Composable
private fun SetupDateRangePicker(
    state: DateRangePickerState,
    formatter: DatePickerFormatter,
    dateUtilsServices: DateUtilsServices,
    dateRangePickerCalendarState: DateRangePickerCalendarState,
    uiState: AdBookingBlockViewModel.UiState
) {

    // Loading and BlockActionSuccess both put the picker's bottom area into
    // CalendarUiState.Loading, and every other UiState shows CalendarUiState.Continue.
    val showCalendarBottom =
        uiState is AdBookingBlockViewModel.UiState.Loading ||
                uiState is AdBookingBlockViewModel.UiState.BlockActionSuccess


    // The lambdas read the disabled-date lists when they are invoked rather than capturing copies,
    // so they always see the list currently held by dateRangePickerCalendarState.
    DateRangePicker(
        state = state,
        dateFormatter = formatter,
        dateValidator = { isEnabledDate(it, dateRangePickerCalendarState.calendarDisabledDates, dateUtilsServices) },
        dateFilter = { isSpAvailableDate(it, dateRangePickerCalendarState.spCalendarDisabledDates, dateUtilsServices) },
        title = null,
        headline = null,
        showModeToggle = false,
        isCalendarEnable = true,
        calendarUiState = if (showCalendarBottom) {
            CalendarUiState.Loading
        } else {
            CalendarUiState.Continue
        }
    )
}

/**
 * A day is enabled only when its formatted string sorts at or after today's formatted string under
 * String ordering and no entry of calendarDisabledDates matches it under isEqualDate. With an
 * empty list, every day from today on is enabled.
 */
private fun isEnabledDate(
    utcTimeMillis: Long,
    calendarDisabledDates: List<Long>,
    dateUtilsServices: DateUtilsServices
): Boolean {

    // Check if the date is greater than or equal to today's date
    val isValidRange = dateUtilsServices.getDateStringFromMillis(utcTimeMillis) >= dateUtilsServices.getCurrentDateFormatted()

    //return false for disabled dates in calendar
    return isValidRange && calendarDisabledDates.firstOrNull { date ->
        dateUtilsServices.isEqualDate(utcTimeMillis, date)
    } == null
}

/**
 * Returns true for any day before today, and for today or later unless spCalendarDisabledDates
 * holds a matching day. For example, tomorrow listed there yields false, while yesterday listed
 * there still yields true.
 */
private fun isSpAvailableDate(
    utcTimeMillis: Long,
    spCalendarDisabledDates: List<Long>,
    dateUtilsServices: DateUtilsServices
): Boolean {

    // Check if the date is greater than or equal to today's date
    val isValidRange = dateUtilsServices.getDateStringFromMillis(utcTimeMillis) >= dateUtilsServices.getCurrentDateFormatted()

    // Past dates are never flagged as unavailable;
    //return false for disabled dates in calendar
    return !isValidRange || spCalendarDisabledDates.firstOrNull { date ->
        dateUtilsServices.isEqualDate(utcTimeMillis, date)
    } == null
}
