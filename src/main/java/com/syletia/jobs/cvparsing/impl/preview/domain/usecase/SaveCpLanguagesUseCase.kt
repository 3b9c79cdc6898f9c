/*
 * Saves a possibly null list of language entries through the candidate profile repository,
 * returning its Result without inspecting or changing it.
 */
package com.syletia.jobs.cvparsing.impl.preview.domain.usecase

import com.syletia.jobs.candidateprofile.model.CpLanguageData
import com.syletia.jobs.cvparsing.impl.preview.data.repository.CandidateProfileRepository
import javax.inject.Inject

class SaveCpLanguagesUseCase @Inject constructor(
    private val candidateProfileRepository: CandidateProfileRepository
) {
    suspend operator fun invoke(cpLanguageDataList: List<CpLanguageData>?): Result<Boolean> =
        candidateProfileRepository.saveLanguagesData(cpLanguageDataList)
}
