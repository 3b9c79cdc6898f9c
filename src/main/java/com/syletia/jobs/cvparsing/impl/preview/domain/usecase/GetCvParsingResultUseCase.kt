/*
 * Gives callers the repository's parse result as a nullable value. getOrNull turns every failure
 * into null, so callers cannot tell why it failed.
 */
package com.syletia.jobs.cvparsing.impl.preview.domain.usecase

import com.syletia.jobs.cvparsing.impl.preview.data.repository.CvParsingRepository
import com.syletia.jobs.cvparsing.impl.preview.domain.model.CvParsingResult
import javax.inject.Inject

class GetCvParsingResultUseCase @Inject constructor(
    private val cvParsingRepository: CvParsingRepository
){

    suspend operator fun invoke(): CvParsingResult? {
        return cvParsingRepository.getCvParsingResult().getOrNull()
    }

}
