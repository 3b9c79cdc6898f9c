/*
 * Holds the formatted detail fields of a job offer: posting date, salary text with its income and
 * period, contract, hours, location and extra parameter strings.
 */
package com.syletia.jobs.employerprofile.joboffers.domain.model

import com.syletia.jobs.common.jobad.models.JobAdDateTime
import com.syletia.jobs.common.jobad.models.JobAdSalaryIncome
import com.syletia.jobs.common.jobad.models.JobAdSalaryPeriod

data class EmployerJobOfferDetails(
    val date: JobAdDateTime,
    val isUaFlag: Boolean,
    val salaryText: String?,
    val salaryIncome: JobAdSalaryIncome,
    val salaryPeriod: JobAdSalaryPeriod,
    val contractTypeText: String?,
    val workingHoursText: String?,
    val locationText: String?,
    val params: List<String>?
)
