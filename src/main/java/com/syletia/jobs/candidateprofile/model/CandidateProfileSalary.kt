/*
 * Holds an optional salary range with its period and currency.
 */
package com.syletia.jobs.candidateprofile.model

data class CandidateProfileSalary(
    val from: Double?,
    val to: Double?,
    val period: CandidateProfileSalaryPeriod?,
    val currency: String?
)
