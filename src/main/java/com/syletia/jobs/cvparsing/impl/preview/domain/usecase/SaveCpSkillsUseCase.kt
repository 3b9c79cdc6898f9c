/*
 * Sends skill names, as a possibly null list of plain strings, to the repository's save call and
 * returns its Result.
 */
package com.syletia.jobs.cvparsing.impl.preview.domain.usecase

import com.syletia.jobs.cvparsing.impl.preview.data.repository.CandidateProfileRepository
import javax.inject.Inject

class SaveCpSkillsUseCase @Inject constructor(
    private val candidateProfileRepository: CandidateProfileRepository
) {

    suspend operator fun invoke(cpSkillsList: List<String>?): Result<Boolean> =
        candidateProfileRepository.saveSkillsData(cpSkillsList)
}
