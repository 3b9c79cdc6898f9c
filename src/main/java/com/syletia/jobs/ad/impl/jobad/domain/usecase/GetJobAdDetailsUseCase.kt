/*
 * Builds the details for one job ad from several repository fetches run at the same time inside
 * one coroutine scope, then hands the pieces to the mapper. Employer details are awaited first,
 * because they decide whether a further company-info request is made. A fetch that returns a
 * failed Result becomes null instead of failing the whole call, so the mapper gets whatever pieces
 * succeeded.
 */
package com.syletia.jobs.ad.impl.jobad.domain.usecase

import com.syletia.jobs.shared.result.failureDefault
import com.syletia.jobs.ad.impl.jobad.data.helpers.JobAdDetailsMapper
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdDetailsRepository
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdAppliesCount
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdDetails
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdFormattedUserProfile
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdLastApplication
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdViewsCount
import com.syletia.jobs.employerprofile.domain.models.CompanyInfo
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class GetJobAdDetailsUseCase @Inject constructor(
    private val jobAdDetailsRepository: JobAdDetailsRepository,
    private val jobAdDetailsMapper: JobAdDetailsMapper
) {
    /**
     * The same userId is used to fetch the user profile and is passed to the mapper as
     * adOwnerUserId.
     */
    suspend operator fun invoke(adId: String,userId: String, isLoggedIn: Boolean): Result<JobAdDetails> {
        return coroutineScope {
            // Logged-out callers make no request here, and the failure result turns into a null
            // lastApplication below.
            val lastApplicationAsync = async { if (isLoggedIn)  jobAdDetailsRepository.getLastApplication(adId) else  failureDefault() }
            val viewsCountAsync = async { jobAdDetailsRepository.getJobAdViewsCount(adId) }
            val userProfileAsync = async { jobAdDetailsRepository.getJobAdUserProfile(userId) }
            val adTeaserAppliesCountAsync = async { jobAdDetailsRepository.getJobAdAppliesCount(adId) }
            val employerDetailsAsync = async {  jobAdDetailsRepository.getJobAdEmployerDetails(adId) }


            // Only this request is awaited early, since the company-info lookup needs its uuid,
            // while the other four keep running.
            var employerDetails = employerDetailsAsync.await().getOrNull()
            val companyUuId = employerDetails?.params?.employerUuid
            var companyInfo: CompanyInfo? = null
            if (employerDetails?.params?.hasProfile == true
                && !companyUuId.isNullOrEmpty()) {
                // This lookup runs after the employer details arrive, not alongside the first
                // five, and a failure leaves companyInfo null.
                companyInfo = jobAdDetailsRepository.getJobAdCompanyInfo(companyUuId)
                    .getOrNull()

            }
            // If employerDetails is null, the copy is skipped and it stays null; otherwise
            // companyInfoSection is set, to null when the lookup was skipped or failed.
            employerDetails = employerDetails?.copy(
                params = employerDetails.params.copy(companyInfoSection = companyInfo)
            )

      // The indices read below follow this list's order, so reordering it means changing them too;
      // each as? cast gives null on a type mismatch.
      val result =  awaitAll(lastApplicationAsync, viewsCountAsync, userProfileAsync, adTeaserAppliesCountAsync)
            val lastApplication = result.first().getOrNull() as? JobAdLastApplication
            val viewsCount = result[1].getOrNull() as? JobAdViewsCount
            val  userProfile = result[2].getOrNull() as? JobAdFormattedUserProfile
            val  adAppliesCount= result[3].getOrNull() as? JobAdAppliesCount


            Result.success(
                jobAdDetailsMapper.mapJobAdDetails(
                    adOwnerUserId = userId,
                    lastApplication = lastApplication,
                    adViewsCount = viewsCount,
                    userProfile = userProfile,
                    jobAdAppliesCount = adAppliesCount,
                    jobAdEmployerDetails = employerDetails
                )
            )


        }
    }
}
