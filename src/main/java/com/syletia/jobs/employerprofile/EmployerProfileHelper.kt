package com.syletia.jobs.employerprofile

import com.syletia.jobs.employerprofile.domain.models.CompanyInfo

/**
 * The employer profile as other jobs screens see it: its company section and whether profiles
 * are on.
 */
interface EmployerProfileHelper {
    suspend fun getCompanySectionInfo(employerUuid: String): Result<CompanyInfo>

    fun isEmployerProfileEnabled(): Boolean
}
