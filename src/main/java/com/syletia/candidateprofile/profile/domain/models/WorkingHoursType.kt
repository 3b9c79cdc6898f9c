/*
 * Maps each working-hours option to the raw string used by the API and to a string resource for
 * its label. The companion lookups convert in three directions: a shown label to an enum entry, a
 * shown label to the generated API type, and a raw value back to an entry. Label lookups compare
 * against the current locale's strings, so they only match text produced by the same resources.
 */
package com.syletia.candidateprofile.profile.domain.models

import android.content.Context
import androidx.annotation.StringRes
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.type.CandidateProfileWorkingHoursType

enum class WorkingHoursType(val rawValue: String, @StringRes val textValue: Int) {
    FULL_TIME(rawValue = "fullTime", textValue = R.string.cp_working_hours_fulltime),
    PART_TIME(rawValue = "partTime", textValue = R.string.cp_working_hours_parttime),
    ADDITIONAL_SEASONAL(
        rawValue = "additionalOrSeasonal",
        textValue = R.string.cp_working_hours_additionalseasonal
    ),
    PRACTICE_INTERNSHIP(
        rawValue = "practiceOrInternship",
        textValue = R.string.cp_working_hours_practiceinternship
    ),
    /**
     * Stands for a raw value the app doesn't recognise; its textValue of -1 is not a resource ID,
     * which is why both label lookups filter it out before calling getString.
     */
    UNKNOWN__(rawValue = "UNKNOWN__", textValue = -1),
    ;

    companion object {
        fun findByText(context: Context, textValue: String): WorkingHoursType? {
            // Types without a text resource (textValue == -1) are skipped
            return values().filter { it.textValue != -1 }.find { context.getString(it.textValue) == textValue }
        }

        /**
         * Resolves a label to its enum entry, then hands that entry's rawValue to safeValueOf; a
         * label that matches nothing gives null without reaching the API type.
         */
        fun findApiTypeByText(context: Context, value: String): CandidateProfileWorkingHoursType? {
            // Like findByText this skips types without a text resource (textValue == -1).
            return values().filter { it.textValue != -1 }.firstOrNull {
                context.resources.getString(it.textValue) == value
            }?.rawValue?.let { CandidateProfileWorkingHoursType.safeValueOf(it) }
        }

        /**
         * Exact, case-sensitive match on rawValue: "partTime" gives PART_TIME, "UNKNOWN__" gives
         * UNKNOWN__, and null or any other string gives null.
         */
        fun fromRawValue(value: String?): WorkingHoursType? {
            return values().firstOrNull { it.rawValue == value }
        }
    }
}
