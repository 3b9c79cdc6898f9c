package com.syletia.jobs.candidateprofile.model

/**
 * Period of a recommended ad's salary, parsed from the salary type's code.
 */
enum class CandidateProfileSalaryPeriod(val code: String) {
    HOURLY("hourly"),
    MONTHLY("monthly");

    companion object {
        /**
         * Null for a code that names no known period.
         */
        fun parse(code: String): CandidateProfileSalaryPeriod? =
            entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
    }
}
