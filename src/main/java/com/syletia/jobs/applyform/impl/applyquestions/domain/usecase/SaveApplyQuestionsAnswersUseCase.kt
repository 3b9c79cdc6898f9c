/*
 * Sends the user's answers for one application to the repository and reports whether the save
 * returned anything.
 */
package com.syletia.jobs.applyform.impl.applyquestions.domain.usecase

import com.syletia.jobs.applyform.impl.applyquestions.data.repository.ApplyQuestionsRepository
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer

import javax.inject.Inject

class SaveApplyQuestionsAnswersUseCase @Inject constructor(
    private val applyQuestionsRepository: ApplyQuestionsRepository,
) {
    suspend operator fun invoke(
        applicationId: String,
        answersList: List<ApplyQuestionsUserAnswer>
    ): Boolean? {
        // Gives true for a non-empty successful result, false for an empty one, and null when the
        // repository result failed.
        return applyQuestionsRepository.saveApplyQuestionsAnswers(applicationId, answersList)
            .getOrNull()?.isNotEmpty()
    }
}
