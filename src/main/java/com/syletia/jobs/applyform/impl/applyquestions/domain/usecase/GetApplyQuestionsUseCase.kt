/*
 * Loads the apply questions for one ad from the repository and turns the raw result into domain
 * data through the mapper.
 */
package com.syletia.jobs.applyform.impl.applyquestions.domain.usecase

import com.syletia.jobs.applyform.impl.applyquestions.data.helpers.ApplyQuestionsMapper
import com.syletia.jobs.applyform.impl.applyquestions.data.repository.ApplyQuestionsRepository
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsData

import javax.inject.Inject

class GetApplyQuestionsUseCase @Inject constructor(
    private val applyQuestionsRepository: ApplyQuestionsRepository,
    private val mapper: ApplyQuestionsMapper,
) {
    suspend operator fun invoke(adId: String): ApplyQuestionsData? {
        // A failed result becomes null via getOrNull and the mapper is skipped, so only a
        // successful non-null value is ever mapped.
        return applyQuestionsRepository.getApplyQuestionsForAd(adId).getOrNull()
            ?.let { mapper.mapApplyQuestionsData(it) }
    }
}
