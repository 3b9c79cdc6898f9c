package com.syletia.jobs.employerprofile.publicprofile.domain.usecase

import com.syletia.jobs.employerprofile.domain.models.CompanyInfo
import com.syletia.jobs.employerprofile.publicprofile.data.repository.EmployerProfileRepository
import com.syletia.jobs.employerprofile.publicprofile.domain.helpers.EmployerProfileMapper
import javax.inject.Inject

/**
 * Use case to retrieve the company info for a given employer.
 * It fetches the employer profile details and maps them into a [CompanyInfo] model.
 *
 * @constructor Creates a [GetCompanyInfoUseCase].
 * @param employerProfileRepository Data source to fetch the employer info from.
 * @param employerProfileMapper Mapper used for recruitment/benefits conversions.
 */
class GetCompanyInfoUseCase @Inject constructor(
        private val employerProfileRepository: EmployerProfileRepository,
        private val employerProfileMapper: EmployerProfileMapper
) {
    /**
     * Invokes the use case to fetch company info.
     *
     * Step 1: Fetches the employer profile details for [employerUuid]
     * Step 2: Maps the result into a [CompanyInfo]
     *
     * @param employerUuid Unique identifier of the employer (UUID as string).
     * @return a [Result] with [CompanyInfo] on success or an exception on failure.
     */
    suspend operator fun invoke(employerUuid: String): Result<CompanyInfo> {
        // Repository failures pass through unchanged because map only runs on success; an
        // exception thrown inside the mapping block is not caught by map and propagates to the
        // caller.
        return employerProfileRepository
                .getEmployerProfileDetails(employerUuid).map {
                // A null recruitmentProcess stays null rather than becoming an empty list, so
                // consumers must keep treating absent and empty as different cases. Each step is
                // mapped in its original order.
                CompanyInfo(
                        benefits = employerProfileMapper.getBenefits(it.benefits),
                        recruitmentProcess = it.recruitmentProcess?.map { recruitmentStep ->
                            employerProfileMapper.mapToRecruitmentProcess(
                                    recruitmentStep
                            )
                        },
                        tagline = it.tagline
                )
            }
    }
}
