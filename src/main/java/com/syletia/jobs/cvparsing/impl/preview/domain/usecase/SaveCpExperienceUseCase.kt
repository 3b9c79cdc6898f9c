/*
 * Hands experience entries to the candidate profile repository for saving and passes back whatever
 * Result it returns.
 */
package com.syletia.jobs.cvparsing.impl.preview.domain.usecase

import com.syletia.jobs.candidateprofile.model.CpExperienceData
import com.syletia.jobs.cvparsing.impl.preview.data.repository.CandidateProfileRepository
import javax.inject.Inject

class SaveCpExperienceUseCase @Inject constructor(
    private val candidateProfileRepository: CandidateProfileRepository,
) {

    /**
     * A null list goes through as is, since nothing is filtered or checked here.
     */
    suspend operator fun invoke(cpExperienceDataList: List<CpExperienceData>?): Result<Boolean> {
        return candidateProfileRepository.saveExperienceData(cpExperienceDataList)
    }
}
