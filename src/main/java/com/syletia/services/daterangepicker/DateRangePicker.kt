package com.syletia.services.daterangepicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.DateRangePicker as MaterialDateRangePicker
import androidx.compose.material3.DateRangePickerDefaults as MaterialDateRangePickerDefaults
import androidx.compose.material3.DateRangePickerState as MaterialDateRangePickerState
import androidx.compose.material3.rememberDateRangePickerState as rememberMaterialDateRangePickerState

/** Formats the picker's month, year and selected-date texts (Material's formatter). */
typealias DatePickerFormatter = androidx.compose.material3.DatePickerFormatter

/** A formatter with the given date skeletons; the unset ones keep Material's defaults. */
fun DatePickerFormatter(
    yearSelectionSkeleton: String = "yMMMM",
    selectedDateSkeleton: String = "yMMMd",
    selectedDateDescriptionSkeleton: String = "yMMMMEEEEd",
): DatePickerFormatter = DatePickerDefaults.dateFormatter(
    yearSelectionSkeleton,
    selectedDateSkeleton,
    selectedDateDescriptionSkeleton,
)

/** What the calendar's owner is doing: Loading while a request runs, Continue once it can be used. */
enum class CalendarUiState {
    Loading,
    Continue,
}

/**
 * The chosen range of a [DateRangePicker] (UTC-midnight millis), over Material's range picker
 * state. Which days can be picked is set by the picker's dateValidator, read each time a day is
 * drawn or tapped.
 */
@Stable
class DateRangePickerState internal constructor(
    internal val materialState: MaterialDateRangePickerState,
    internal val dateValidator: MutableState<(Long) -> Boolean>,
) {
    val selectedStartDateMillis: Long? get() = materialState.selectedStartDateMillis
    val selectedEndDateMillis: Long? get() = materialState.selectedEndDateMillis
    val displayedMonthMillis: Long get() = materialState.displayedMonthMillis
    val yearRange: IntRange get() = materialState.yearRange

    /** Sets (or with nulls clears) the range; an end before the start is refused by Material. */
    fun setSelection(startDateMillis: Long?, endDateMillis: Long?) {
        materialState.setSelection(startDateMillis, endDateMillis)
    }
}

@Composable
fun rememberDateRangePickerState(
    initialSelectedStartDateMillis: Long? = null,
    initialSelectedEndDateMillis: Long? = null,
    initialDisplayedMonthMillis: Long? = initialSelectedStartDateMillis,
    yearRange: IntRange = DatePickerDefaults.YearRange,
): DateRangePickerState {
    val dateValidator = remember { mutableStateOf<(Long) -> Boolean>({ true }) }
    val selectableDates = remember(dateValidator) {
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long) = dateValidator.value(utcTimeMillis)
        }
    }
    val materialState = rememberMaterialDateRangePickerState(
        initialSelectedStartDateMillis = initialSelectedStartDateMillis,
        initialSelectedEndDateMillis = initialSelectedEndDateMillis,
        initialDisplayedMonthMillis = initialDisplayedMonthMillis,
        yearRange = yearRange,
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = selectableDates,
    )
    return remember(materialState) { DateRangePickerState(materialState, dateValidator) }
}

/**
 * A scrolling month calendar where the user taps a start and then an end day.
 * Only days passing [dateValidator] can be picked. [dateFilter] tells whether a pickable day is
 * free; a range may hold days that are not, the caller checks the range.
 * For short-term rentals ([isStrCategory]) a stay needs at least one night, so a range that ends
 * on its start day keeps only its start. While [calendarUiState] is Loading a progress bar shows
 * over the calendar. With [isCalendarEnable] false no day can be picked.
 */
@Composable
fun DateRangePicker(
    state: DateRangePickerState,
    modifier: Modifier = Modifier,
    dateFormatter: DatePickerFormatter = remember { DatePickerFormatter() },
    dateValidator: (Long) -> Boolean = { true },
    dateFilter: (Long) -> Boolean = { true },
    title: (@Composable () -> Unit)? = {
        DateRangePickerDefaults.DateRangePickerTitle(state = state)
    },
    headline: (@Composable () -> Unit)? = {
        DateRangePickerDefaults.DateRangePickerHeadline(state = state, dateFormatter = dateFormatter)
    },
    showModeToggle: Boolean = true,
    isStrCategory: Boolean = false,
    isCalendarEnable: Boolean = true,
    calendarUiState: CalendarUiState = CalendarUiState.Continue,
) {
    state.dateValidator.value = if (isCalendarEnable) dateValidator else { _ -> false }
    val start = state.selectedStartDateMillis
    val end = state.selectedEndDateMillis
    LaunchedEffect(isStrCategory, start, end) {
        if (isStrCategory && start != null && start == end) {
            state.setSelection(start, null)
        }
    }
    Box(modifier = modifier) {
        MaterialDateRangePicker(
            state = state.materialState,
            dateFormatter = dateFormatter,
            title = title,
            headline = headline,
            showModeToggle = showModeToggle,
        )
        if (calendarUiState == CalendarUiState.Loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
    }
}

/** The title and headline a [DateRangePicker] shows by default. */
object DateRangePickerDefaults {

    @Composable
    fun DateRangePickerTitle(state: DateRangePickerState, modifier: Modifier = Modifier) {
        MaterialDateRangePickerDefaults.DateRangePickerTitle(
            displayMode = state.materialState.displayMode,
            modifier = modifier,
        )
    }

    @Composable
    fun DateRangePickerHeadline(
        state: DateRangePickerState,
        dateFormatter: DatePickerFormatter,
        modifier: Modifier = Modifier,
    ) {
        MaterialDateRangePickerDefaults.DateRangePickerHeadline(
            selectedStartDateMillis = state.selectedStartDateMillis,
            selectedEndDateMillis = state.selectedEndDateMillis,
            displayMode = state.materialState.displayMode,
            dateFormatter = dateFormatter,
            modifier = modifier,
        )
    }
}
