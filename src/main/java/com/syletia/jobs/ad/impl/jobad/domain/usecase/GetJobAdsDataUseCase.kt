/*
 * Wraps the job ad details repository so callers invoke it like a function, passing the ad list
 * through and returning its Result unchanged.
 */
package com.syletia.jobs.ad.impl.jobad.domain.usecase

import com.norravia.common.data.openapi.Ad
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdDetailsRepository
import com.syletia.jobs.ad.model.JobAdsData
import javax.inject.Inject

class GetJobAdsDataUseCase @Inject constructor(
    private val jobAdDetailsRepository: JobAdDetailsRepository
) {
    suspend operator fun invoke(jobAdsList: List<Ad>): Result<JobAdsData> {
        return jobAdDetailsRepository.getJobAdsData(jobAdsList)
    }
}
