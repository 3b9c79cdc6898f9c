/*
 * Supplies company info for an employer profile and decides whether the profile feature is
 * enabled. Company info is passed through as the use case's Result, and the gate checks two
 * feature flags on each call.
 */
package com.syletia.jobs.employerprofile

import com.norravia.common.core.helpers.ExperimentHelper
import com.syletia.jobs.employerprofile.domain.models.CompanyInfo
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetCompanyInfoUseCase
import javax.inject.Inject

class EmployerProfileHelperImpl @Inject constructor(
    private val getCompanyInfoUseCase: GetCompanyInfoUseCase,
    private val experimentHelper: ExperimentHelper
) : EmployerProfileHelper {

    override suspend fun getCompanySectionInfo(
        employerUuid: String
    ): Result<CompanyInfo> {
        return getCompanyInfoUseCase(
            employerUuid
        )
    }

    /**
     * Returns true when either flag is on. Because `||` short-circuits, the second flag is read
     * only when the first is off.
     */
    override fun isEmployerProfileEnabled(): Boolean {
        return experimentHelper.isFeatureFlagEnabled(FLAG_GENERAL_SECTION) ||
            experimentHelper.isFeatureFlagEnabled(FLAG_COMPANY_SECTION_EXTENDED_INFO)
    }

    private companion object {
        const val FLAG_GENERAL_SECTION = "JOBS-6268"
        const val FLAG_COMPANY_SECTION_EXTENDED_INFO = "JOBS-6981"
    }
}
