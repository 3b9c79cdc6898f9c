package com.syletia.jobs.employerprofile.joboffers.domain.model

/**
 * The totals of the employer's offers for the filters set: their ids, count, and the categories and
 * cities they fall in (the offers screen's filter choices).
 */
data class EmployerJobOffersTotals(
    val jobInternalId: List<String>,
    val totalCount: Int,
    val jobCategories: List<JobOfferCategory>,
    val cities: List<JobOffersCity>,
) {
    val jobOffersIds: List<String> get() = jobInternalId

    val categoryTotals: List<JobOfferCategory> get() = jobCategories

    val cityTotals: List<JobOffersCity> get() = cities
}
