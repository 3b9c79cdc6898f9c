/*
 * Asks the repository for job offer totals for an employer and list parameters, and turns its
 * Result into a nullable value.
 */
package com.syletia.jobs.employerprofile.joboffers.domain.usecase

import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferListParams
import com.syletia.jobs.employerprofile.joboffers.data.repository.EmployerJobOffersRepository
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffersTotals
import javax.inject.Inject

class GetEmployersJobOffersMetadataUseCase @Inject constructor(
    private val repository: EmployerJobOffersRepository,
) {
    suspend operator fun invoke(employerId: String, params: JobOfferListParams): EmployerJobOffersTotals? {
        val metadata = repository.getEmployersJobOffersMetadata(employerId, params)
        // A failure gives null and its exception is dropped, so callers see no cause; on success
        // getOrNull returns the stored totals.
        return if (metadata.isFailure) null else metadata.getOrNull()
    }
}
