/*
 * Passes the non-null education list straight to the candidate profile repository and returns its
 * Result unchanged. No filtering, validation or reordering happens here.
 */
package com.syletia.jobs.cvparsing.impl.preview.domain.usecase

import com.syletia.jobs.candidateprofile.model.CpEducationData
import com.syletia.jobs.cvparsing.impl.preview.data.repository.CandidateProfileRepository
import javax.inject.Inject

class SaveCpEducationUseCase @Inject constructor(
    private val candidateProfileRepository: CandidateProfileRepository
) {

    suspend operator fun invoke(cpEducationDataList: List<CpEducationData>): Result<Boolean> {
        return candidateProfileRepository.saveEducationData(cpEducationDataList)
    }

}
