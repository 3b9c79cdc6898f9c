/*
 * Loads the observed-employer data for one employer ID and passes it to the mapper, which gets
 * null when the repository call fails, so this use case returns an ObservedEmployer rather than a
 * Result.
 */
package com.syletia.jobs.employerprofile.publicprofile.domain.usecase

import com.syletia.jobs.employerprofile.publicprofile.data.repository.EmployerProfileRepository
import com.syletia.jobs.employerprofile.publicprofile.domain.helpers.ObservedEmployerMapper
import com.syletia.jobs.employerprofile.publicprofile.domain.model.ObservedEmployer
import javax.inject.Inject

class GetObservedEmployerUseCase @Inject constructor(
    private val employerProfileRepository: EmployerProfileRepository,
    private val observedEmployerMapper: ObservedEmployerMapper
) {
    suspend operator fun invoke(employerId: String): ObservedEmployer {
        employerProfileRepository.getObservedEmployerData(employerId).let { result ->
            return observedEmployerMapper.mapToObservedEmployer(result.getOrNull())
        }
    }
}
