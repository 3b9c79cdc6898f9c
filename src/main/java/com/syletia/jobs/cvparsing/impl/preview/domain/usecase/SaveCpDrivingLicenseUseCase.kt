/*
 * Hands the driving licence list straight to the candidate profile repository. The list may be
 * null, and saveDrivingLicenseData decides how a null or empty list is saved.
 */
package com.syletia.jobs.cvparsing.impl.preview.domain.usecase

import com.syletia.jobs.candidateprofile.model.CpDrivingLicenseData
import com.syletia.jobs.cvparsing.impl.preview.data.repository.CandidateProfileRepository
import javax.inject.Inject

class SaveCpDrivingLicenseUseCase @Inject constructor(
    private val candidateProfileRepository: CandidateProfileRepository
) {

    suspend operator fun invoke(cpDrivingLicenseDataList: List<CpDrivingLicenseData>?): Result<Boolean> {
        return candidateProfileRepository.saveDrivingLicenseData(cpDrivingLicenseDataList)
    }

}
