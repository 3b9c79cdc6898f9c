package com.syletia.jobs.candidateprofile.impl.profile.domain.models

import android.content.Context
import androidx.annotation.StringRes
import com.norravia.ui.R
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryPeriod

/**
 * Salary periods: [rawValue] is the wire value; [labelRes] follows an amount ("per month"),
 * [labelResShort] is its short form and [labelSpinnerRes] the choice in a list ("Monthly").
 * UNDEFINED has no labels of its own.
 */
enum class SalaryPeriodType(
    val rawValue: String,
    @StringRes val labelRes: Int,
    @StringRes val labelResShort: Int,
    @StringRes val labelSpinnerRes: Int,
) {
    HOURLY("hourly", R.string.cp_salary_period_hourly, R.string.cp_salary_period_hourly_short, R.string.cp_salary_period_hourly_choice),
    MONTHLY("monthly", R.string.cp_salary_period_monthly, R.string.cp_salary_period_monthly_short, R.string.cp_salary_period_monthly_choice),
    UNDEFINED("", R.string.cp_profile_choose, R.string.cp_profile_choose, R.string.cp_profile_choose);

    companion object {
        private val defined get() = entries.filter { it != UNDEFINED }

        /** UNDEFINED for a value that names no period. */
        fun withRaw(rawValue: String?): SalaryPeriodType = defined.firstOrNull { it.rawValue == rawValue } ?: UNDEFINED

        fun withSpinnerTexts(): List<Int> = defined.map { it.labelSpinnerRes }

        fun withSpinnerTexts(context: Context): List<String> = defined.map { context.getString(it.labelSpinnerRes) }

        /** The raw value of the period shown as [value] in a list, null for none. */
        fun withSpinnerText(context: Context, value: String?): String? =
            defined.firstOrNull { context.getString(it.labelSpinnerRes) == value }?.rawValue

        /** The period of a list's label resource; monthly for any other. */
        fun withCandidateProfileValue(resValue: Int): CandidateProfileSalaryPeriod =
            CandidateProfileSalaryPeriod.safeValueOf(defined.firstOrNull { it.labelSpinnerRes == resValue || it.labelRes == resValue }?.rawValue ?: MONTHLY.rawValue)

        fun withCandidateProfileValue(context: Context, value: String?): CandidateProfileSalaryPeriod =
            CandidateProfileSalaryPeriod.safeValueOf(withSpinnerText(context, value) ?: MONTHLY.rawValue)
    }
}
