/*
 * Renders a booking date-range picker screen: a themed Scaffold with a snackbar host holding a
 * header, a calendar and a bottom bar, faded in or out by the config's visibility flag. The
 * calendar selection lives in a remembered DateRangePickerState. A saveable start/end pair and a
 * saveable validity flag are written back through callbacks handed to
 * DateRangePickerUtils.isValidSelection and DateRangePickerBottom. The alert that check returns
 * drives ShowDateRangePickerAlert, which dismisses or shows snackbars in coroutines on the
 * composition's scope. Each calendar day is enabled by isValidDate, which rejects past days and
 * days equal to a disabled date.
 */
package com.syletia.services.booking.adpage.bookingrequest.impl.ui.daterangepicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.util.Pair

import com.google.android.material.datepicker.MaterialDatePicker
import com.norravia.design.components.OlxSnackbarHost
import com.norravia.services.common.impl.utils.DateUtilsServices
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerAlert
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerCalendarState
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerTheme
import com.syletia.services.daterangepicker.CalendarUiState
import com.syletia.services.daterangepicker.DatePickerFormatter
import com.syletia.services.daterangepicker.DateRangePicker
import com.syletia.services.daterangepicker.DateRangePickerDefaults
import com.syletia.services.daterangepicker.DateRangePickerState
import com.syletia.services.daterangepicker.rememberDateRangePickerState

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry composable; all picker state is created here and passed down, so the header, calendar and
 * bottom bar all read the same DateRangePickerState instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DateRangePickerView(
    dateRangePickerConfig: DateRangePickerConfig,
    dateUtilsServices: DateUtilsServices,
    dateRangePickerTracking: DateRangePickerTracking
) {
    // Initial selection and displayed month come from the config; the fourth argument is a range
    // built from getCurrentDateYearPlusYears with offsets 0 and 1.
    val state = rememberDateRangePickerState(
        dateRangePickerConfig.dateRangePickerCalendarState.initialSelectedStartDateMillis,
        dateRangePickerConfig.dateRangePickerCalendarState.initialSelectedEndDateMillis,
        dateRangePickerConfig.dateRangePickerCalendarState.initialDisplayedMonthMillis,
        dateUtilsServices.getCurrentDateYearPlusYears(0)..
            dateUtilsServices.getCurrentDateYearPlusYears(1)
    )
    val snackbarHostState = remember { SnackbarHostState() }
    val snackScope = rememberCoroutineScope()
    // Both values start as null and change only through setDateRangeUpdate, which isValidSelection
    // receives; being saveable, they persist across configuration changes.
    val startDateMillis = rememberSaveable { mutableStateOf<Long?>(null) }
    val endDateMillis = rememberSaveable { mutableStateOf<Long?>(null) }
    // Keyed on the two state holders, which keep their identity across recompositions, so the same
    // lambda instance is reused; it copies the pair's first and second values into the start and
    // end holders.
    val setDateRangeUpdate = remember(startDateMillis, endDateMillis) {
        { dateRange: Pair<Long?, Long?> ->
            startDateMillis.value = dateRange.first
            endDateMillis.value = dateRange.second
        }
    }
    // Starts false and is updated both by the selection check and by the bottom bar through
    // updateIsValidDateRange.
    val isValidDateRange = rememberSaveable {
        mutableStateOf(false)
    }
    val updateIsValidDateRange = remember(isValidDateRange) {
        { status: Boolean ->
            isValidDateRange.value = status
        }
    }
    // This runs on every recomposition, so the selection is rechecked; snackbar dismiss or show
    // coroutines are launched only when the alert, selection or validity changes.
    ShowDateRangePickerAlert(
        dateRangePickerAlert = DateRangePickerUtils.isValidSelection(
            state,
            dateRangePickerConfig.dateRangePickerCalendarState.calendarDisabledDates,
            startDateMillis.value,
            endDateMillis.value,
            setDateRangeUpdate,
            dateRangePickerConfig.dateRangePickerCalendarState.isStrCategory,
            dateUtilsServices,
            updateIsValidDateRange,
            dateRangePickerConfig.dateRangePickerCalendarState.strCalendarCheckIns
        ),
        snackbarHostState = snackbarHostState,
        snackScope = snackScope,
        selectedStartDateMillis = state.selectedStartDateMillis,
        selectedEndDateMillis = state.selectedEndDateMillis,
        isValidDateRange.value
    )

    // The theme wraps the whole Scaffold, so the snackbar host and the picker share the same
    // styling.
    DateRangePickerTheme {
        Scaffold(
            snackbarHost = { OlxSnackbarHost(snackbarHostState) }
        ) { paddingValues ->
            AnimatedVisibility(
                visible = dateRangePickerConfig.showDateRangePicker,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Reading isValidDateRange.value here means the header recomposes whenever the
                    // validity flag changes.
                    DateRangePickerHeader(
                        dateRangePickerConfig,
                        dateRangePickerTracking,
                        state,
                        isValidDateRange.value
                    )
                    // Remembered without keys, so one formatter is kept for as long as this Column
                    // stays in composition, and the same instance is shared by the calendar and
                    // its headline.
                    val dateFormatter = remember {
                        DatePickerFormatter(
                            yearSelectionSkeleton = "yM",
                        )
                    }
                    // The dateValidator is evaluated per day with that day's millis; title and
                    // headline are composable lambdas produced by the helpers below, and the mode
                    // toggle is hidden.
                    DateRangePicker(
                        state = state,
                        modifier = Modifier.weight(1f),
                        dateFormatter = dateFormatter,
                        dateValidator = { date ->
                            isValidDate(
                                date,
                                dateRangePickerConfig.dateRangePickerCalendarState.calendarDisabledDates,
                                dateUtilsServices
                            )
                        },
                        { true },
                        title = getDateRangePickerTitle(state),
                        headline = getDateRangePickerHeadLine(state, dateFormatter),
                        showModeToggle = false,
                        isStrCategory = false,
                        calendarUiState = CalendarUiState.Continue,
                    )
                    DateRangePickerBottom(
                        dateRangePickerTracking,
                        state,
                        updateIsValidDateRange
                    )
                }
            }
        }
    }
}

/**
 * 86400000 is the number of milliseconds in a day, so the values below are today in UTC plus 2 and
 * plus 7 days, with a list of days 9, 11 and 12 days ahead.
 */
@PreviewLightDark
@Composable
private fun CalendarDateRangePickerPreview() {
    val nowInMillis = MaterialDatePicker.todayInUtcMilliseconds()
    val twoDaysInMillis = nowInMillis + 86400000L.times(2)
    val sevenDaysInMillis = nowInMillis + 86400000L.times(7)
    DateRangePickerView(
        DateRangePickerConfig(
            {},
            true,
            {},
            DateRangePickerCalendarState(
                nowInMillis,
                twoDaysInMillis,
                sevenDaysInMillis,
                listOf(
                    nowInMillis.plus(86400000L.times(9)),
                    nowInMillis.plus(86400000L.times(11)),
                    nowInMillis.plus(86400000L.times(12))
                ),
                isStrCategory = false
            )
        ),
        DateUtilsServices(Locale.getDefault()),
        DateRangePickerTracking(
            {},
            {},
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShowDateRangePickerAlert(
    dateRangePickerAlert: DateRangePickerAlert,
    snackbarHostState: SnackbarHostState,
    snackScope: CoroutineScope,
    selectedStartDateMillis: Long?,
    selectedEndDateMillis: Long?,
    isValidDateRange: Boolean
) {
    // Strings are resolved during composition because stringResource is composable and cannot be
    // called inside the LaunchedEffect coroutine.
    val datesErrorMessage = stringResource(id = R.string.services_booking_request_dates_error)
    val checkOutDateMessage = stringResource(id = R.string.services_booking_check_out_date)
    // Any change to the alert, either selected bound or the validity flag cancels the previous
    // effect and relaunches it; the snackbar work itself runs on snackScope, so it is not
    // cancelled along with the effect.
    LaunchedEffect(dateRangePickerAlert, selectedStartDateMillis, selectedEndDateMillis, isValidDateRange) {
        when (dateRangePickerAlert) {
            // A snackbar is dismissed only once at least one bound is selected; with both bounds
            // null, for example before any tap, an existing snackbar is left alone.
            DateRangePickerAlert.CONTINUE -> if (selectedStartDateMillis != null || selectedEndDateMillis != null) {
                dismissCurrentSnackbar(snackbarHostState, snackScope)
            }

            // Shows the unavailable-dates message, but only when the validity flag is false.
            DateRangePickerAlert.DATES_UNAVAILABLE -> showInvalidDateRangeSnackbar(
                snackbarHostState,
                snackScope,
                datesErrorMessage,
                isValidDateRange
            )

            // Dismisses first, then launches the show coroutine, which also dismisses whatever is
            // current before showing the check-out message.
            DateRangePickerAlert.CHECK_OUT_DATE_ONLY -> {
                dismissCurrentSnackbar(snackbarHostState, snackScope)
                showInvalidDateRangeSnackbar(
                    snackbarHostState,
                    snackScope,
                    checkOutDateMessage,
                    isValidDateRange
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun dismissCurrentSnackbar(
    snackbarHostState: SnackbarHostState,
    snackScope: CoroutineScope
) {
    // Dismisses whatever snackbar is currently shown; when none is shown, currentSnackbarData is
    // null and nothing happens.
    snackScope.launch {
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}

/**
 * Returns a composable lambda rather than emitting UI, so the picker decides where the headline is
 * placed; its 64dp start padding matches the title's.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun getDateRangePickerHeadLine(
    state: DateRangePickerState,
    dateFormatter: DatePickerFormatter
): @Composable (() -> Unit) = {
    ProvideTextStyle(MaterialTheme.typography.titleMedium) {
        DateRangePickerDefaults.DateRangePickerHeadline(
            state,
            dateFormatter,
            modifier = Modifier
                .padding(
                    PaddingValues(
                        start = 64.dp,
                        end = 12.dp,
                        bottom = 12.dp
                    )
                )
        )
    }
}

/**
 * Uses the same 64dp start and 12dp end padding as the headline, so the title and headline line
 * up.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun getDateRangePickerTitle(
    state: DateRangePickerState
): @Composable (() -> Unit) = {
    DateRangePickerDefaults.DateRangePickerTitle(
        state,
        modifier = Modifier.padding(
            PaddingValues(
                start = 64.dp,
                end = 12.dp,
            )
        )
    )
}

/**
 * A day is enabled when its formatted string compares greater than or equal to today's formatted
 * string and it is not equal to any disabled date according to isEqualDate.
 */
private fun isValidDate(
    date: Long,
    disabledDates: List<Long>,
    dateUtilsServices: DateUtilsServices
): Boolean {
    val thisDate = dateUtilsServices.getDateStringFromMillis(date)
    val last = dateUtilsServices.getCurrentDateFormatted()
    val dateNotPast = thisDate >= last
    // Past days return false at once, which skips the scan of the disabled list; with an empty
    // disabled list, every day that is not past is valid.
    return if (!dateNotPast) {
        return false
    } else {
        disabledDates.none {
            dateUtilsServices.isEqualDate(date, it)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun showInvalidDateRangeSnackbar(
    snackbarHostState: SnackbarHostState,
    snackScope: CoroutineScope,
    stringResource: String,
    isValidDateRange: Boolean?
) {
    // showSnackbar suspends until the snackbar is dismissed or times out, so this coroutine stays
    // active while the message is visible.
    snackScope.launch {
        snackbarHostState.currentSnackbarData?.dismiss()
        // Only an explicit false shows the message; null or true leaves just the dismissal done on
        // the line above.
        if (isValidDateRange == false)
            snackbarHostState.showSnackbar(stringResource)
    }
}
