/*
 * Builds the public employer profile from three lookups started concurrently in the caller's
 * scope: details by UUID, and registration date and job offers by ID. Only the details are
 * required.
 */
package com.syletia.jobs.employerprofile.publicprofile.domain.usecase

import com.syletia.jobs.shared.result.failureDefault
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferList
import com.syletia.jobs.employerprofile.joboffers.domain.usecase.GetEmployerJobOffersUseCase
import com.syletia.jobs.employerprofile.publicprofile.data.repository.EmployerProfileRepository
import com.syletia.jobs.employerprofile.publicprofile.domain.helpers.EmployerProfileMapper
import com.syletia.jobs.employerprofile.publicprofile.domain.model.EmployerProfile
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GetEmployerProfileUseCase @Inject constructor(
    private val employerProfileRepository: EmployerProfileRepository,
    private val employerMapper: EmployerProfileMapper,
    private val getEmployerJobOffersUseCase: GetEmployerJobOffersUseCase
) {
    /**
     * Both identifiers are needed because the details lookup uses the UUID and the other two
     * lookups use the ID.
     */
    suspend operator fun invoke(employerId: String, employerUuid: String, scope: CoroutineScope): Result<EmployerProfile> {
        // All three jobs start before any await, so the lookups overlap instead of running one
        // after another.
        val employerProfileDetailsDeffer = scope.async {
            employerProfileRepository.getEmployerProfileDetails(employerUuid)
        }
        val employerRegistrationDateDeffer = scope.async {
            employerProfileRepository.getEmployerRegistrationDate(employerId)
        }
        val employerJobOffersDeffer = scope.async { getEmployerJobOffersUseCase(employerId) }

        // Profile details are required; registration date and job offers are optional
        val employerProfileDetails = employerProfileDetailsDeffer.await().getOrNull()
            ?: return failureDefault()
        // A failed registration date or job offers Result becomes null below rather than failing
        // the whole call.
        val (employerRegistrationDate, employerJobOffers) = awaitAll(
            employerRegistrationDateDeffer,
            employerJobOffersDeffer
        )
        return Result.success(
            employerMapper.mapToEmployerProfile(
                employerProfileDetails,
                employerRegistrationDate.getOrNull() as String?,
                employerJobOffers.getOrNull() as EmployerJobOfferList?
            )
        )
    }
}
