/*
 * Passes a single, possibly null hobby string to the repository's save call and returns its Result
 * directly.
 */
package com.syletia.jobs.cvparsing.impl.preview.domain.usecase

import com.syletia.jobs.cvparsing.impl.preview.data.repository.CandidateProfileRepository
import javax.inject.Inject

class SaveCpHobbyUseCase @Inject constructor(
    private val candidateProfileRepository: CandidateProfileRepository
) {

    suspend operator fun invoke(hobby: String?): Result<Boolean> = candidateProfileRepository.saveHobbyData(hobby)

}
