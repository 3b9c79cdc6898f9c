package com.syletia.jobs.ad.impl.utils

import android.content.Context
import com.syletia.jobs.candidateprofile.impl.utils.CPDateUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

/**
 * The apply success page's dates, as the candidate profile shows them: months are 1-based here.
 */
class DateUtils @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** "month year" in the device's language; empty when either is missing. */
    fun getMonthYearText(month: Int?, year: Int?): String =
        CPDateUtils.getMonthYearText(Locale.getDefault(), month, year)

    /** How long a job lasted ("1 year, 3 months"); without an end, until now. */
    fun getElapsedBetweenDates(startMonth: Int, startYear: Int, endMonth: Int?, endYear: Int?): String =
        CPDateUtils.getElapsedBetweenDates(context, startMonth - 1, startYear, endMonth?.minus(1), endYear)

    companion object {
        /** The months' names, January first, for the experience's pickers. */
        fun getMonthsList(): List<String> = CPDateUtils.getMonthsArray(Locale.getDefault())

        /** The years, newest first, for the experience's pickers. */
        fun getYearsList(): List<String> = CPDateUtils.getYearsList()
    }
}
