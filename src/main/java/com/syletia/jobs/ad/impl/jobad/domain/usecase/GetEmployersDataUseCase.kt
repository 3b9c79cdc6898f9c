package com.syletia.jobs.ad.impl.jobad.domain.usecase

import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdDetailsRepository
import com.syletia.jobs.ad.impl.jobad.domain.model.EmployersData
import javax.inject.Inject

/**
 * Employers' profile flags and logos, keyed by employer UUID, for the job ads of a list.
 */
class GetEmployersDataUseCase @Inject constructor(
    private val jobAdDetailsRepository: JobAdDetailsRepository
) {
    suspend operator fun invoke(employersUUIDs: List<String>): Result<EmployersData> =
        jobAdDetailsRepository.getEmployersData(employersUUIDs)
}
