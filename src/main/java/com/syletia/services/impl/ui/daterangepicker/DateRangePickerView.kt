/*
 * Shows a full-screen Material 3 date range picker. Its selection state lives outside a
 * fade-in/fade-out wrapper, so a pick survives while the picker is hidden. The state starts from
 * the config's initial millis. Each day is filtered by isValidDate. The Next button is gated by
 * isValidSelection and hands the chosen pair to the config callbacks. A preview builds a sample
 * config with today's range and three disabled days.
 */
package com.syletia.services.impl.ui.daterangepicker

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker
import com.norravia.design.core.compose.tokens
import com.norravia.ui.common.PreviewLightDark
import com.syletia.services.impl.utils.DateUtilsServices
import java.util.Locale

/**
 * Takes its initial values and disabled dates from the config. Picks are reported back only
 * through dateUpdated and visibilityCallBack when Next is pressed. dateRangePickerTracking records
 * the Next and Clear presses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerView(
    dateRangePickerConfig: DateRangePickerConfig,
    dateUtilsServices: DateUtilsServices,
    dateRangePickerTracking: DateRangePickerTracking
) {
    // The initial millis are read only when the state is first created. Later changes to the
    // config's initial values do not reset a selection already made. The year range runs from
    // getCurrentDatePlusYears(0) to getCurrentDatePlusYears(1).
    val state = rememberDateRangePickerState(
        initialSelectedStartDateMillis = dateRangePickerConfig.dateRangePickerState.initialSelectedStartDateMillis,
        initialSelectedEndDateMillis = dateRangePickerConfig.dateRangePickerState.initialSelectedEndDateMillis,
        initialDisplayedMonthMillis = dateRangePickerConfig.dateRangePickerState.initialDisplayedMonthMillis,
        yearRange = IntRange(
            dateUtilsServices.getCurrentDatePlusYears(0L),
            dateUtilsServices.getCurrentDatePlusYears(1L)
        )
    )
    DateRangePickerTheme {
        // When hideDateRangePicker is true the content fades out. The state above is kept, so
        // showing the picker again brings back the last selection.
        AnimatedVisibility(
            visible = !dateRangePickerConfig.hideDateRangePicker,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // This is null when no dispatcher owner is provided. The back button then does
            // nothing.
            val currentOnBackPressedDispatcher =
                LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { currentOnBackPressedDispatcher?.onBackPressed() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = "Back button")
                    }
                    // Reading the selection here makes each change recompose the row, so the Next
                    // button's enabled flag is worked out again.
                    val startDate = state.selectedStartDateMillis
                    val endDate = state.selectedEndDateMillis

                    // The click handler rereads the state rather than using the captured values.
                    // It calls dateUpdated before visibilityCallBack(true), and tracking runs
                    // last.
                    TextButton(
                        onClick = {
                            dateRangePickerConfig
                                .dateUpdated(Pair(state.selectedStartDateMillis, state.selectedEndDateMillis))
                            dateRangePickerConfig.visibilityCallBack(true)
                            dateRangePickerTracking.trackCalendarNextButton()
                        },
                        enabled = isValidSelection(
                            startDate ?: 0L,
                            endDate ?: 0L,
                            dateRangePickerConfig.dateRangePickerState.calendarDisabledDates
                        )
                    ) {
                        Text("Next")
                    }
                }
                // weight(1f) gives the picker the height left between the header row and the clear
                // button, so the clear button stays on screen. dateValidator runs for each day the
                // picker draws.
                DateRangePicker(
                    state = state,
                    modifier = Modifier
                        .weight(1f),
                    dateFormatter = DatePickerFormatter("yM"),
                    dateValidator = { date ->
                        isValidDate(
                            date,
                            dateRangePickerConfig.dateRangePickerState.calendarDisabledDates,
                            dateUtilsServices
                        )
                    },
                    showModeToggle = false
                )
                Divider(
                    modifier = Modifier
                        .padding(top = 12.dp),
                    color = tokens.border.bordersBrandPrimary
                )
                // Clearing both ends sets the end back to null, which disables Next again.
                TextButton(
                    modifier = Modifier
                        .padding(12.dp),
                    onClick = {
                        state.setSelection(null, null)
                        dateRangePickerTracking.trackCalendarClearDateButton()
                    }
                ) {
                    Text(
                        text = "Clear dates",
                        color = tokens.text.textActionQuaternaryDisabled
                    )
                }
            }
        }
    }
}

/**
 * A day passes when its formatted string sorts at or after today's formatted string under
 * String.compareTo, and it matches no disabled date. Disabled dates are matched with isEqualDate,
 * not by exact millis, so any millis within a disabled day can block it.
 */
private fun isValidDate(dateInMillis: Long, calendarDisabledDates: List<Long>, dateUtilsServices: DateUtilsServices): Boolean {
    val isGreaterOrEqual = dateUtilsServices.getDateStringFromMillis(dateInMillis)
        .compareTo(dateUtilsServices.getCurrentDateFormatted()) >= 0
    val isInDisableDates = calendarDisabledDates.any { disabledDate ->
        dateUtilsServices.isEqualDate(dateInMillis, disabledDate)
    }
    return isGreaterOrEqual && !isInDisableDates
}

// A selection is valid once an end date is chosen and no disabled date falls inside the range
private fun isValidSelection(dateInMillisStart: Long, dateInMillisEnd: Long, calendarDisabledDates: List<Long>) =
    dateInMillisEnd != 0L && !calendarDisabledDates.any { disabledDate ->
        disabledDate in dateInMillisStart..dateInMillisEnd
    }

/**
 * This is the number of milliseconds in one day, 24 × 60 × 60 × 1000 = 86,400,000. Only the
 * preview uses it, to offset dates from today.
 */
private const val ONE_DAY = 86400000

@PreviewLightDark
@Composable
private fun CalendarDateRangePickerPreview() {
    // The dates are built from today at UTC midnight: the range starts today and ends at today + 2
    // days, the displayed month is today + 7 days, and the disabled days fall at today + 9, + 11
    // and + 12 days.
    val todayInMillis = MaterialDatePicker.todayInUtcMilliseconds()
    val initialSelectedStartDateMillis = todayInMillis
    val initialSelectedEndDateMillis = initialSelectedStartDateMillis + ONE_DAY * 2
    val initialDisplayedMonthMillis = initialSelectedEndDateMillis + ONE_DAY * 5
    val calendarDisabledDates = listOf(
        initialDisplayedMonthMillis + (ONE_DAY * 2),
        initialDisplayedMonthMillis + (ONE_DAY * 4),
        initialDisplayedMonthMillis + (ONE_DAY * 5)
    )

    // The callbacks do nothing, so pressing Next in the preview only changes local state.
    val dateRangePicker = DateRangePickerConfig(
        dateUpdated = { dates ->
        },
        hideDateRangePicker = false,
        visibilityCallBack = { hideCalendar ->
        },
        dateRangePickerState = DateRangePickerState(
            initialSelectedStartDateMillis = initialSelectedStartDateMillis,
            initialSelectedEndDateMillis = initialSelectedEndDateMillis,
            initialDisplayedMonthMillis = initialDisplayedMonthMillis,
            calendarDisabledDates = calendarDisabledDates
        )
    )

    // A fresh DateUtilsServices uses the device's default locale, and empty tracking lambdas keep
    // the preview free of side effects.
    DateRangePickerView(
        dateRangePickerConfig = dateRangePicker,
        dateUtilsServices = DateUtilsServices(Locale.getDefault()),
        dateRangePickerTracking = DateRangePickerTracking({}, {})
    )
}
