/*
 * Shows a full-screen date-range calendar for the booking block, with a close button, a bottom bar
 * that submits the chosen range, and snackbars that warn about the selection. The main composable
 * keeps the picked dates and a validity flag in saveable state. It hands the calendar state, the
 * disabled dates and the update callbacks to DateRangePickerUtils, and passes the alert that comes
 * back to ShowDateRangePickerBlockAlert. That helper reruns its effect whenever the alert,
 * selection or validity changes, and shows or dismisses snackbars through a shared
 * SnackbarHostState and coroutine scope.
 */
package com.syletia.services.booking.adpage.bookingblock.impl.ui.daterangepicker

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.util.Pair

import com.google.android.material.datepicker.MaterialDatePicker
import com.norravia.services.common.impl.utils.DateUtilsServices
import com.norravia.ui.common.PreviewLightDark
import com.syletia.services.booking.adpage.bookingblock.impl.domain.model.BlockAction
import com.syletia.services.booking.adpage.bookingblock.impl.ui.AdBookingBlockViewModel
import com.syletia.services.booking.adpage.bookingblock.impl.ui.blockbottom.BookingBlockBottom
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.daterangepicker.DateRangePickerUtils
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerAlert
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerCalendarState
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerTheme
import com.syletia.services.daterangepicker.rememberDateRangePickerState
import com.norravia.design.components.OlxSnackbarHost

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun DateRangePickerBlockView(
    dateRangePickerBlockConfig: DateRangePickerBlockConfig,
    dateUtilsServices: DateUtilsServices,
    dateRangePickerBlockTracking: DateRangePickerBlockTracking,
    uiState: AdBookingBlockViewModel.UiState
) {
    // The initial selection and displayed month come from the config's calendar state, and the
    // year range is built from two dateUtilsServices calls with offsets 0 and 1.
    val calendarState = rememberDateRangePickerState(
        initialSelectedStartDateMillis = dateRangePickerBlockConfig.dateRangePickerCalendarState.initialSelectedStartDateMillis,
        initialSelectedEndDateMillis = dateRangePickerBlockConfig.dateRangePickerCalendarState.initialSelectedEndDateMillis,
        initialDisplayedMonthMillis = dateRangePickerBlockConfig.dateRangePickerCalendarState.initialDisplayedMonthMillis,
        yearRange = IntRange(
            dateUtilsServices.getCurrentDateYearPlusYears(0L),
            dateUtilsServices.getCurrentDateYearPlusYears(1L)
        )
    )

    // One host and one scope are remembered across recompositions and shared by the Scaffold's
    // snackbar slot and the alert helpers, so a new snackbar can dismiss the one already on
    // screen.
    val snackbarHostState = remember { SnackbarHostState() }
    val snackScope = rememberCoroutineScope()

    // startDate and endDate start null and survive configuration changes through rememberSaveable;
    // in this code they are written only by dateRangeUpdateAux, which copies a Pair's first and
    // second.
    var startDate: Long? by rememberSaveable {
        mutableStateOf(null)
    }

    var endDate: Long? by rememberSaveable {
        mutableStateOf(null)
    }

    val dateRangeUpdateAux: (Pair<Long?, Long?>) -> Unit = {
        startDate = it.first
        endDate = it.second
    }

    // Starts false, so the continue button stays disabled until the validity callback reports a
    // valid range; the primary action sets it back to false after submitting.
    var isValidDateRange by rememberSaveable {
        mutableStateOf(false)
    }

    val updateIsValidDateRange: (Boolean) -> Unit = {
        isValidDateRange = it
    }

    // Runs on every recomposition with the saved dates. It takes calendarDisabledDates from the
    // config, a separate field from the spCalendarDisabledDates passed to getBlockAction below.
    val dateRangePickerAlert = DateRangePickerUtils.isSpValidSelection(
        dateRangePickerState = calendarState,
        spCalendarDisabledDates = dateRangePickerBlockConfig.dateRangePickerCalendarState.calendarDisabledDates,
        startDate = startDate,
        endDate = endDate,
        updateSelectedDateCallback = dateRangeUpdateAux,
        isValidDateRange = updateIsValidDateRange
    )

    // The return value is discarded; the call gets the saved dates rather than the calendar's live
    // selection, plus the config's setUpdateButtonState callback.
    DateRangePickerUtils.getBlockAction(
        startDate,
        endDate,
        dateRangePickerBlockConfig.dateRangePickerCalendarState.spCalendarDisabledDates,
        dateRangePickerBlockConfig.setUpdateButtonState
    )

    // The alert gets the calendar's live selection rather than the saved startDate and endDate, so
    // its effect restarts as soon as the user taps a day.
    ShowDateRangePickerBlockAlert(
        calendarAlert = dateRangePickerAlert,
        snackbarHostState = snackbarHostState,
        snackScope = snackScope,
        startDate = calendarState.selectedStartDateMillis,
        endDate = calendarState.selectedEndDateMillis,
        isValidDateRange = isValidDateRange
    )

    DateRangePickerTheme {
        // When no owner is provided this is null, and the ?. calls make both close actions do
        // nothing, though the icon still records its tracking event.
        val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // The primary action builds the Pair from the calendar before calling setSelection(null,
        // null), so dateUpdated receives the chosen range. requestBookingBlock follows, and only
        // then are the selection and validity flag cleared, which turns the continue button off.
        Scaffold(
            topBar = {
                IconButton(
                    onClick = {
                        onBackPressedDispatcher?.onBackPressed()
                        dateRangePickerBlockTracking.trackBlockCalendarAppCloseCross()
                    },
                    content = {
                        Icon(
                            painterResource(com.norravia.ui.R.drawable.services_booking_checkin_close_cross),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    }
                )
            },
            bottomBar = {
                BookingBlockBottom(
                    tracking = dateRangePickerBlockTracking,
                    primaryAction = {
                        dateRangePickerBlockConfig.dateUpdated.invoke(
                            Pair(
                                calendarState.selectedStartDateMillis,
                                calendarState.selectedEndDateMillis
                            )
                        )
                        dateRangePickerBlockConfig.requestBookingBlock.invoke()
                        calendarState.setSelection(null, null)
                        updateIsValidDateRange.invoke(false)
                    },
                    closePage = {
                        onBackPressedDispatcher?.onBackPressed()
                    },
                    isContinueEnabled = isValidDateRange,
                    uiState = uiState,
                    service = dateRangePickerBlockConfig.blockAction,
                    isStrCategory = dateRangePickerBlockConfig.dateRangePickerCalendarState.isStrCategory
                )
            },
            snackbarHost = {
                OlxSnackbarHost(snackbarHostState = snackbarHostState)
            }
        ) { innerPadding: PaddingValues ->
            CalendarBlockView(
                paddingValues = innerPadding,
                uiState = uiState,
                state = calendarState,
                dateRangePickerCalendarState = dateRangePickerBlockConfig.dateRangePickerCalendarState,
                dateUtilsServices = dateUtilsServices
            )
        }
    }
}

/**
 * Maps the alert to snackbar behaviour: DATES_UNAVAILABLE shows the invalid-dates message,
 * CHECK_OUT_DATE_ONLY dismisses and then shows the check-out message, CONTINUE clears any snackbar
 * once a date is picked, and other values do nothing.
 */
@Composable
private fun ShowDateRangePickerBlockAlert(
    calendarAlert: DateRangePickerAlert,
    snackbarHostState: SnackbarHostState,
    snackScope: CoroutineScope,
    startDate: Long?,
    endDate: Long?,
    isValidDateRange: Boolean
) {
    // The strings are resolved here during composition because stringResource cannot be called
    // inside the LaunchedEffect coroutine.
    val invalidDatesMessage = stringResource(com.norravia.ui.R.string.services_booking_invalid_dates)
    val checkOutDateMessage = stringResource(com.norravia.ui.R.string.services_booking_check_out_date)
    // Keyed on all four inputs, so the block reruns when any of them changes. For example, picking
    // a new end date relaunches it even if the alert stays DATES_UNAVAILABLE, and the message is
    // shown again while the range is invalid.
    LaunchedEffect(calendarAlert, startDate, endDate, isValidDateRange) {
        when (calendarAlert) {
            DateRangePickerAlert.DATES_UNAVAILABLE -> {
                showInvalidDateRangeSnackbar(
                    message = invalidDatesMessage,
                    snackbarHostState = snackbarHostState,
                    snackScope = snackScope,
                    isValidDateRange = isValidDateRange
                )
            }

            DateRangePickerAlert.CHECK_OUT_DATE_ONLY -> {
                dismissCurrentSnackbar(snackbarHostState, snackScope)
                showInvalidDateRangeSnackbar(
                    message = checkOutDateMessage,
                    snackbarHostState = snackbarHostState,
                    snackScope = snackScope,
                    isValidDateRange = isValidDateRange
                )
            }

            DateRangePickerAlert.CONTINUE -> {
                // With both dates null, as right after the primary action clears the selection, a
                // CONTINUE alert leaves any visible snackbar in place.
                if (startDate != null || endDate != null) {
                    dismissCurrentSnackbar(snackbarHostState, snackScope)
                }
            }

            else -> {}
        }
    }
}

/**
 * Dismissal runs in a coroutine on snackScope. It runs again each time the alert, selection or
 * validity changes, and does nothing when no snackbar is visible.
 */
private fun dismissCurrentSnackbar(snackbarHostState: SnackbarHostState, snackScope: CoroutineScope) {
    // launch returns at once, so the dismissal happens after the caller has moved on.
    snackScope.launch {
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}

/**
 * Runs on snackScope rather than the LaunchedEffect's scope, so a showing snackbar is not
 * cancelled when the effect restarts. Dismissing first lets the new message replace the visible
 * one instead of waiting behind it, since showSnackbar suspends until the current snackbar goes
 * away.
 */
private fun showInvalidDateRangeSnackbar(
    message: String,
    snackbarHostState: SnackbarHostState,
    snackScope: CoroutineScope,
    isValidDateRange: Boolean
) {
    snackScope.launch {
        snackbarHostState.currentSnackbarData?.dismiss()
        // When the range is already valid, the call only clears the current snackbar.
        if (isValidDateRange.not()) {
            snackbarHostState.showSnackbar(message)
        }
    }
}

@PreviewLightDark
@Composable
private fun CalendarDateRangePickerBlockPreview() {
    // todayInUtcMilliseconds gives today's midnight in UTC, the base for every preview date.
    val currentDate = MaterialDatePicker.todayInUtcMilliseconds()
    val dateUtilsServices = DateUtilsServices(Locale.getDefault())
    // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, and is computed as Int before being added to
    // the Long. Sixteen days is 1,382,400,000, which fits, but 25 or more days would pass
    // Int.MAX_VALUE (2,147,483,647) and wrap around. This list holds dates 9, 11 and 12 days
    // ahead.
    val dates = listOf(
        currentDate + 9 * 24 * 60 * 60 * 1000,
        currentDate + 11 * 24 * 60 * 60 * 1000,
        currentDate + 12 * 24 * 60 * 60 * 1000
    )
    // A second list, 14 to 16 days ahead, fills the next positional argument of
    // DateRangePickerCalendarState.
    val services = listOf(
        currentDate + 14 * 24 * 60 * 60 * 1000,
        currentDate + 15 * 24 * 60 * 60 * 1000,
        currentDate + 16 * 24 * 60 * 60 * 1000
    )
    // Every config callback and all four tracking lambdas are empty, so the preview renders the
    // screen without reporting anything.
    DateRangePickerBlockView(
        dateRangePickerBlockConfig = DateRangePickerBlockConfig(
            dateRangePickerCalendarState = DateRangePickerCalendarState(
                currentDate,
                currentDate + 2 * 24 * 60 * 60 * 1000,
                currentDate + 7 * 24 * 60 * 60 * 1000,
                dates,
                services,
                false
            ),
            dateUpdated = {},
            blockAction = BlockAction.BLOCK,
            requestBookingBlock = {},
            setUpdateButtonState = {}
        ),
        dateUtilsServices = dateUtilsServices,
        uiState = AdBookingBlockViewModel.UiState.Continue,
        dateRangePickerBlockTracking = DateRangePickerBlockTracking({}, {}, {}, {})
    )
}
