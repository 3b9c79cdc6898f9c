/*
 * Passes a candidate's basic info to the candidate profile repository unchanged and returns its
 * Result as is. Success, failure and the meaning of the Boolean are all decided there.
 */
package com.syletia.jobs.cvparsing.impl.preview.domain.usecase

import com.syletia.jobs.candidateprofile.model.CPBasicInfo
import com.syletia.jobs.cvparsing.impl.preview.data.repository.CandidateProfileRepository
import javax.inject.Inject

class SaveCpBasicInfoUseCase @Inject constructor(
    private val candidateProfileRepository: CandidateProfileRepository
) {

    suspend operator fun invoke(cpBasicInfo: CPBasicInfo): Result<Boolean> {
        return candidateProfileRepository.saveBasicInfo(cpBasicInfo)
    }

}
