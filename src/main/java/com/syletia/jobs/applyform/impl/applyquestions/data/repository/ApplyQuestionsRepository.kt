/*
 * Declares the data operations for apply questions: loading an ad's questions and saving a user's
 * answers for an application, both suspending and returning Result instead of throwing.
 */
package com.syletia.jobs.applyform.impl.applyquestions.data.repository

import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestion
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer

interface ApplyQuestionsRepository {
    suspend fun getApplyQuestionsForAd(
        adId: String
    ): Result<List<ApplyQuestion>>

    suspend fun saveApplyQuestionsAnswers(
        applicationId: String,
        answersList: List<ApplyQuestionsUserAnswer>
    ): Result<String>
}
