package com.syletia.jobs.ad.model

/**
 * An experience as its edit form holds it: months run from 1 to 12, and -1 marks a start month or
 * year not chosen yet; the end dates count only while the job is not ongoing.
 */
data class ExperienceDetailsInput(
    val jobTitle: String,
    val employerName: String?,
    val description: String?,
    val startYear: Int,
    val startMonth: Int,
    val endYear: Int?,
    val endMonth: Int?,
    val ongoing: Boolean,
) {
    val isStartMonthValid: Boolean get() = startMonth in 1..12
    val isStartYearValid: Boolean get() = startYear >= 0
    val isEndMonthValid: Boolean get() = ongoing || endMonth in 1..12
    val isEndYearValid: Boolean get() = ongoing || (endYear ?: -1) >= 0

    /** Both end dates given and before the start. */
    val isEndDatesEarlierThanStart: Boolean
        get() {
            if (ongoing || endYear == null || endMonth == null || !isStartYearValid || !isStartMonthValid) return false
            return endYear * 12 + endMonth < startYear * 12 + startMonth
        }

    val experienceDetails: ExperienceDetails
        get() = ExperienceDetails(
            jobTitle = jobTitle,
            employerName = employerName,
            description = description,
            startYear = startYear,
            startMonth = startMonth,
            endYear = endYear.takeUnless { ongoing },
            endMonth = endMonth.takeUnless { ongoing },
            ongoing = ongoing,
        )

    /** Something was entered: the save button is enabled, and a save checks [isValidInput]. */
    fun isValid(): Boolean = this != emptyExperience

    fun isValidInput(): Boolean = jobTitle.isNotBlank() && isStartMonthValid && isStartYearValid &&
        isEndMonthValid && isEndYearValid && !isEndDatesEarlierThanStart

    companion object {
        val emptyExperience = ExperienceDetailsInput("", null, null, -1, -1, null, null, false)

        fun getFromExperienceDetails(details: ExperienceDetails) = with(details) {
            ExperienceDetailsInput(jobTitle, employerName, description, startYear, startMonth, endYear, endMonth, ongoing)
        }
    }
}
