package com.syletia.jobs.employerprofile.joboffers.data.paging

import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferListParams
import com.syletia.jobs.employerprofile.joboffers.data.repository.EmployerJobOffersRepository
import javax.inject.Inject

/**
 * Makes a new paging source of the employer's offers for each load cycle.
 */
class EmployerJobOffersPagingSourceProvider @Inject constructor(
    private val repository: EmployerJobOffersRepository,
) {
    fun provide(employerId: String, params: JobOfferListParams): EmployerJobOffersPagingSource =
        EmployerJobOffersPagingSource(repository, employerId, params)
}
