/*
 * Declares suspending lookups for a job ad: view and apply counts, employer details, company info,
 * the last application, a user's formatted profile, and data for several employers at once. Every
 * method returns a Result, so callers check success or failure instead of catching exceptions.
 */
package com.syletia.jobs.ad.impl.jobad.data.repository

import com.syletia.jobs.ad.impl.jobad.domain.model.EmployersData
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdAppliesCount
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdEmployerDetails
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdFormattedUserProfile
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdLastApplication
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdViewsCount
import com.syletia.jobs.employerprofile.domain.models.CompanyInfo

interface JobAdDetailsRepository {
    suspend fun getJobAdViewsCount(adId: String): Result<JobAdViewsCount>

    suspend fun getJobAdAppliesCount(adId: String): Result<JobAdAppliesCount>

    suspend fun getJobAdCompanyInfo(employerUuid: String): Result<CompanyInfo>

    suspend fun getJobAdEmployerDetails(
        adId: String
    ): Result<JobAdEmployerDetails>

    suspend fun getLastApplication(adId: String): Result<JobAdLastApplication>

    /**
     * Takes a list of employer UUIDs in one call and answers with a single EmployersData map.
     */
    suspend fun getEmployersData(employersUUIDs: List<String>): Result<EmployersData>

    /**
     * userId is nullable, so implementations must accept a missing id.
     */
    suspend fun getJobAdUserProfile(userId: String?): Result<JobAdFormattedUserProfile>
}
