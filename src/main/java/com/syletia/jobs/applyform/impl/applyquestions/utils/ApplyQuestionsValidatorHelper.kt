package com.syletia.jobs.applyform.impl.applyquestions.utils

import java.util.Calendar
import javax.inject.Inject

class ApplyQuestionsValidatorHelper @Inject constructor() {

    /**
     * Return true if provided text length is less than limit otherwise false
     */
    fun isTextValid(text: String) = text.length < TEXT_LIMIT

    /**
     * Return true if provided date milliseconds is greater than one day ago
     */
    fun isSelectableDate(dateMilliseconds: Long): Boolean {
        // The cutoff is one day before the current instant, not midnight, so a date picked earlier
        // today still counts as selectable.
        val dayAgoCalendar = Calendar.getInstance()
        dayAgoCalendar.add(Calendar.DATE, -1)
        return dateMilliseconds > dayAgoCalendar.timeInMillis
    }

    /**
     *  Return true if provided year is greater or equal than the current year
     */
    fun isSelectableYear(year: Int): Boolean = year >= Calendar.getInstance().get(Calendar.YEAR)

    companion object {

        // The check is strictly less than, so a text of 50 characters already fails and 49 is the
        // longest accepted length.
        const val TEXT_LIMIT = 50
    }
}
