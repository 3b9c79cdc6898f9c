/*
 * Asks the CV parsing repository to submit the CV and returns its Result; with no arguments, what
 * gets submitted is left to the repository.
 */
package com.syletia.jobs.cvparsing.impl.preview.domain.usecase

import com.syletia.jobs.cvparsing.impl.preview.data.repository.CvParsingRepository
import javax.inject.Inject

class SubmitCvToParsingUseCase @Inject constructor(
    private val cvParsingRepository: CvParsingRepository
) {

    suspend operator fun invoke(): Result<Boolean> =
        cvParsingRepository.submitCvToParsing()

}
