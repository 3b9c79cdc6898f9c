package com.syletia.services.booking.adpage.bookingrequest.impl.ui.daterangepicker

import androidx.core.util.Pair
import com.norravia.services.common.impl.utils.DateUtilsServices
import com.syletia.services.booking.adpage.bookingblock.impl.domain.model.BlockAction
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerAlert
import com.syletia.services.daterangepicker.DateRangePickerState

/**
 * Checks the range picked in the booking calendar and in the owner's block calendar.
 */
internal object DateRangePickerUtils {

    private const val DAY_IN_MILLIS = 86_400_000L

    /**
     * Reads the picker's selection; when it differs from the last one seen (startDateMillis,
     * endDateMillis) it is handed to setDateRangeUpdate. Reports through updateIsValidDateRange
     * whether the range can be booked, and returns what to tell the user:
     * - no start or no end yet: not valid; for a short-term rental, a start on another stay's
     *   check-in day can only be a check-out (CHECK_OUT_DATE_ONLY);
     * - a range over a disabled day (for short-term rentals, a night over a disabled day or
     *   another stay's check-in): DATES_UNAVAILABLE;
     * - else valid.
     */
    fun isValidSelection(
        state: DateRangePickerState,
        calendarDisabledDates: List<Long>,
        startDateMillis: Long?,
        endDateMillis: Long?,
        setDateRangeUpdate: (Pair<Long?, Long?>) -> Unit,
        isStrCategory: Boolean,
        dateUtilsServices: DateUtilsServices,
        updateIsValidDateRange: (Boolean) -> Unit,
        strCalendarCheckIns: List<Long>,
    ): DateRangePickerAlert {
        val start = state.selectedStartDateMillis
        val end = state.selectedEndDateMillis
        if (start != startDateMillis || end != endDateMillis) {
            setDateRangeUpdate(Pair(start, end))
        }
        val alert = when {
            start == null -> DateRangePickerAlert.CONTINUE
            end == null -> if (isStrCategory && strCalendarCheckIns.any { dateUtilsServices.isEqualDate(start, it) }) {
                DateRangePickerAlert.CHECK_OUT_DATE_ONLY
            } else {
                DateRangePickerAlert.CONTINUE
            }
            hasUnavailableDay(start, end, calendarDisabledDates, isStrCategory, dateUtilsServices, strCalendarCheckIns) ->
                DateRangePickerAlert.DATES_UNAVAILABLE
            else -> DateRangePickerAlert.CONTINUE
        }
        updateIsValidDateRange(start != null && end != null && alert == DateRangePickerAlert.CONTINUE)
        return alert
    }

    /**
     * The owner's block calendar: reads the picker's selection; when it differs from the last one
     * seen (startDate, endDate) it is handed to updateSelectedDateCallback. A range can be blocked or
     * unblocked once it has a start and an end and holds no day of spCalendarDisabledDates (days
     * booked by others): else DATES_UNAVAILABLE. Reports through isValidDateRange whether it can.
     */
    fun isSpValidSelection(
        dateRangePickerState: DateRangePickerState,
        spCalendarDisabledDates: List<Long>,
        startDate: Long?,
        endDate: Long?,
        updateSelectedDateCallback: (Pair<Long?, Long?>) -> Unit,
        isValidDateRange: (Boolean) -> Unit,
    ): DateRangePickerAlert {
        val start = dateRangePickerState.selectedStartDateMillis
        val end = dateRangePickerState.selectedEndDateMillis
        if (start != startDate || end != endDate) {
            updateSelectedDateCallback(Pair(start, end))
        }
        val alert = if (start != null && end != null && daysOf(start, end).any { it in dayNumbers(spCalendarDisabledDates) }) {
            DateRangePickerAlert.DATES_UNAVAILABLE
        } else {
            DateRangePickerAlert.CONTINUE
        }
        isValidDateRange(start != null && end != null && alert == DateRangePickerAlert.CONTINUE)
        return alert
    }

    /**
     * What the block calendar's button does with the picked range: UNBLOCK when every picked day is
     * already blocked by the owner (spCalendarDisabledDates), else BLOCK (nothing picked: BLOCK).
     * Hands the answer to setUpdateButtonState.
     */
    fun getBlockAction(
        startDate: Long?,
        endDate: Long?,
        spCalendarDisabledDates: List<Long>,
        setUpdateButtonState: (BlockAction) -> Unit,
    ) {
        val blocked = dayNumbers(spCalendarDisabledDates)
        val isBlockedRange = startDate != null && daysOf(startDate, endDate ?: startDate).all { it in blocked }
        setUpdateButtonState(if (isBlockedRange) BlockAction.UNBLOCK else BlockAction.BLOCK)
    }

    /** The picker's days are UTC midnights: a day is its number since the epoch. */
    private fun dayNumbers(dates: List<Long>): Set<Long> = dates.mapTo(HashSet()) { Math.floorDiv(it, DAY_IN_MILLIS) }

    private fun daysOf(start: Long, end: Long): LongRange = Math.floorDiv(start, DAY_IN_MILLIS)..Math.floorDiv(end, DAY_IN_MILLIS)

    private fun hasUnavailableDay(
        start: Long,
        end: Long,
        calendarDisabledDates: List<Long>,
        isStrCategory: Boolean,
        dateUtilsServices: DateUtilsServices,
        strCalendarCheckIns: List<Long>,
    ): Boolean {
        // A short-term stay uses the nights from check-in to the night before check-out
        val lastDay = if (isStrCategory) end - DAY_IN_MILLIS else end
        val days = generateSequence(start) { it + DAY_IN_MILLIS }.takeWhile { it <= lastDay }
        return days.any { day ->
            calendarDisabledDates.any { dateUtilsServices.isEqualDate(day, it) } ||
                (isStrCategory && day != start && strCalendarCheckIns.any { dateUtilsServices.isEqualDate(day, it) })
        }
    }
}
