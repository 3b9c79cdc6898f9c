/*
 * Renders the seeker booking flow. SeekerBookingScreen either shows a loading screen or hands
 * every argument on to SeekerBookingContent, which pairs a date range picker with a booking
 * summary. The content keeps the chosen start and end dates as strings in remembered state. The
 * picker's change callback rewrites those strings and forwards the raw millis through
 * updateDateRange, while the summary reads the strings to show formatted dates and a day count.
 * The submit action builds a SeekerBookingRequest from the same strings and the current note, so
 * the request and the summary always use one date source.
 */
package com.syletia.services.impl.ui.seekerbookingcontent

import androidx.compose.material3.DisplayMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.util.Pair
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.syletia.services.impl.seekerbooking.data.models.ItemRental
import com.syletia.services.impl.seekerbooking.data.models.SeekerBookingRequest
import com.syletia.services.impl.seekerbooking.data.models.ShortTermRental
import com.syletia.services.impl.ui.SeekerBookingView
import com.syletia.services.impl.ui.SeekerBookingViewModel.UiState
import com.syletia.services.impl.ui.daterangepicker.DateRangePickerConfig
import com.syletia.services.impl.ui.daterangepicker.DateRangePickerState
import com.syletia.services.impl.ui.daterangepicker.DateRangePickerTracking
import com.syletia.services.impl.ui.daterangepicker.DateRangePickerView
import com.syletia.services.impl.utils.DateUtilsServices

/**
 * Preview with the picker hidden. Every stub method returns a constant, so the summary shows fixed
 * dates and a fixed day count of "10" whatever is picked.
 */
@PreviewLightDark
@Composable
private fun SeekerBookingContentPreview() {
    OlxTheme {
        SeekerBookingContent(
            showDateRangePicker = false,
            visibilityCallBack = {},
            dateUtilsServices = object : DateUtilsServices {
                override fun getDateStringFromMillis(dateMillis: Long?): String {
                    return "12 JUN 2023"
                }

                override fun getCurrentDateInUTC(): Long {
                    return 1L
                }

                override fun formatDateForSummary(date: String): String {
                    return "Sat, 12 Jun—Sun, 05 Jul"
                }

                override fun getNumberOfDaysBetweenDates(
                    startDate: String,
                    endDate: String
                ): String {
                    return "10"
                }

                override fun formatToNextDay(dateMiles: Long): Long {
                    return 1L
                }
            },
            onBookingHelpClick = { },
            adBookingInfo = AdBookingInfo(
                "43829045",
                "Cosplay Costume",
                "https://images.example/v1/files/sample/tag_services",
                cost = "HKD 3.59 / day",
                location = "Israel, San Francisco"
            ),
            {},
            dateRangeState = DateRangePickerState(
                initialSelectedStartDateMillis = null,
                initialSelectedEndDateMillis = null,
                initialDisplayMode = DisplayMode.Picker,
                initialDisplayedMonthMillis = System.currentTimeMillis(),
                "Start Date",
                "End Date"
            ),
            updateDateRange = { },
            seekerNote = "",
            updateSeekerNote = { },
            object : DateRangePickerTracking {
                // Tracking callbacks do nothing in the preview, so picker interactions report
                // nowhere.
                override fun dateRangeSelectFromContinueClick() {}

                override fun dateRangeSelectToContinueClick() {}
                override fun dateRangeChoice(chosenDates: String) {}
            },
        )
    }
}

/**
 * Same stub setup as the first preview except that showDateRangePicker is true, so the picker is
 * rendered over the summary.
 */
@PreviewLightDark
@Composable
private fun SeekerBookingDateRangePickerPreview() {
    OlxTheme {
        SeekerBookingContent(
            showDateRangePicker = true,
            visibilityCallBack = { },
            dateUtilsServices = object : DateUtilsServices {
                override fun getDateStringFromMillis(dateMillis: Long?): String {
                    return "12 JUN 2023"
                }

                override fun getCurrentDateInUTC(): Long {
                    return 1L
                }

                override fun formatDateForSummary(date: String): String {
                    return "Sat, 12 Jun—Sun, 05 Jul"
                }

                override fun getNumberOfDaysBetweenDates(
                    startDate: String,
                    endDate: String
                ): String {
                    return "10"
                }

                override fun formatToNextDay(dateMiles: Long): Long {
                    return 1L
                }
            },
            onBookingHelpClick = { },
            adBookingInfo = AdBookingInfo(
                "43829045",
                "Cosplay Costume",
                "https://images.example/v1/files/sample/tag_services",
                cost = "HKD 3.59 / day",
                location = "Israel, San Francisco"
            ),
            {},
            dateRangeState = DateRangePickerState(
                initialSelectedStartDateMillis = null,
                initialSelectedEndDateMillis = null,
                initialDisplayMode = DisplayMode.Picker,
                initialDisplayedMonthMillis = System.currentTimeMillis(),
                "Start Date",
                "End Date"
            ),
            updateDateRange = { },
            seekerNote = "",
            updateSeekerNote = { },
            object : DateRangePickerTracking {
                override fun dateRangeSelectFromContinueClick() {}

                override fun dateRangeSelectToContinueClick() {}
                override fun dateRangeChoice(chosenDates: String) {}
            },
        )
    }
}

/**
 * Shows only the loading layout that SeekerBookingScreen uses for the Loading and
 * BookingRequestSuccess states.
 */
@PreviewLightDark
@Composable
private fun SeekerBookingLoadingPreview() {
    OlxTheme {
        LoadingScreen()
    }
}

/**
 * Entry composable that chooses between the loading layout and the booking form from uiState. All
 * of its other parameters pass unchanged to SeekerBookingContent.
 */
@Composable
internal fun SeekerBookingScreen(
    calendarVisibility: Boolean,
    updateCalendarVisibility: (Boolean) -> Unit,
    dateUtilsServices: DateUtilsServices,
    onBookingHelpClick: () -> Unit,
    adBookingInfo: AdBookingInfo,
    sendRequestAction: (SeekerBookingRequest) -> Unit,
    uiState: UiState,
    dateRangePickerState: DateRangePickerState,
    updateDateRange: (androidx.core.util.Pair<Long?, Long?>) -> Unit,
    seekerNote: String,
    updateSeekerNote: (String) -> Unit,
    dateRangePickerTracking: DateRangePickerTracking,
) {
    // BookingRequestSuccess also maps to LoadingScreen, so the form stays hidden for as long as
    // that state holds. Every other UiState, including any error state, falls to the else branch
    // and shows the editable form.
    when (uiState) {
        is UiState.Loading,
        is UiState.BookingRequestSuccess,
        -> LoadingScreen()

        else ->
            SeekerBookingContent(
                showDateRangePicker = calendarVisibility,
                visibilityCallBack = updateCalendarVisibility,
                dateUtilsServices = dateUtilsServices,
                onBookingHelpClick = onBookingHelpClick,
                adBookingInfo = adBookingInfo,
                sendRequestAction = sendRequestAction,
                dateRangeState = dateRangePickerState,
                updateDateRange = updateDateRange,
                seekerNote = seekerNote,
                updateSeekerNote = updateSeekerNote,
                dateRangePickerTracking = dateRangePickerTracking,
            )
    }
}

/**
 * Holds the picked dates locally as strings and builds the submit action from them. It renders the
 * picker first and the summary second.
 */
@Composable
internal fun SeekerBookingContent(
    showDateRangePicker: Boolean,
    visibilityCallBack: (Boolean) -> Unit,
    dateUtilsServices: DateUtilsServices,
    onBookingHelpClick: () -> Unit,
    adBookingInfo: AdBookingInfo,
    sendRequestAction: (SeekerBookingRequest) -> Unit,
    dateRangeState: DateRangePickerState,
    updateDateRange: (androidx.core.util.Pair<Long?, Long?>) -> Unit,
    seekerNote: String,
    updateSeekerNote: (String) -> Unit,
    dateRangePickerTracking: DateRangePickerTracking,
) {
    // Without keys, remember computes this only on first composition from the initial millis.
    // Later changes to dateRangeState do not reset it, and only onDateRangeChanged writes it
    // afterwards. A null initial value is passed straight to getDateStringFromMillis, which takes
    // Long?.
    val startDate = remember {
        mutableStateOf(dateRangeState.initialSelectedStartDateMillis.let(dateUtilsServices::getDateStringFromMillis))
    }
    // Mirrors startDate for the end of the range. It has the same one-time initialisation and the
    // same single writer.
    val endDate = remember {
        mutableStateOf(dateRangeState.initialSelectedEndDateMillis.let(dateUtilsServices::getDateStringFromMillis))
    }

    // startDate and endDate are the same MutableState holders on every recomposition, so the
    // lambda reads their current value when it is invoked. seekerNote is a plain String captured
    // by value, which is why it is a key: when the note changes the lambda is rebuilt, and
    // submitting never sends an earlier note.
    val sendBookingRequest: () -> Unit = remember(sendRequestAction, startDate, endDate, seekerNote) {
        {
            // The dates go out in the getDateStringFromMillis form, not the summary form. Both
            // ShortTermRental fields are sent as empty strings.
            sendRequestAction(
                SeekerBookingRequest(
                    itemRental = ItemRental(
                        rentalStartDate = startDate.value,
                        rentalEndDate = endDate.value,
                    ),
                    shortTermRental = ShortTermRental("", ""),
                    note = seekerNote,
                ),
            )
        }
    }
    // The picker reports a Pair of nullable millis. Each end is converted to a string for local
    // state, then the same two values are forwarded in a new Pair so the caller keeps the raw
    // timestamps.
    DateRangePickerView(
        DateRangePickerConfig(
            onDateRangeChanged = {
                startDate.value = dateUtilsServices.getDateStringFromMillis(it.first)
                endDate.value = dateUtilsServices.getDateStringFromMillis(it.second)

                updateDateRange(androidx.core.util.Pair(it.first, it.second))
            },
            showDateRangePicker = showDateRangePicker,
            visibilityCallBack = visibilityCallBack,
            dateRangeState = dateRangeState,
        ),
        dateUtilsServices = dateUtilsServices,
        dateRangePickerTracking = dateRangePickerTracking,
    )

    // Summary strings are derived again from the stored date strings on every recomposition. With
    // the preview stub, for example, totalDays is "10" and each date reads "Sat, 12 Jun—Sun, 05
    // Jul". The send button receives the keyed sendBookingRequest rather than the raw
    // sendRequestAction.
    SeekerBookingView(
        SeekerBookingSummaryConfig(
            showDateRangePicker = showDateRangePicker,
            visibilityCallBack = visibilityCallBack,
            startDate = dateUtilsServices.formatDateForSummary(startDate.value),
            endDate = dateUtilsServices.formatDateForSummary(endDate.value),
            onBookingHelpClick = onBookingHelpClick,
            adBookingInfo = adBookingInfo,
            totalDays = dateUtilsServices.getNumberOfDaysBetweenDates(startDate.value, endDate.value),
            updateSeekerNote = updateSeekerNote,
            seekerNote = seekerNote,
            sendRequestAction = sendBookingRequest,
        ),
    )
}
