/*
 * Records one user answer and rebuilds the question data around it. invoke first rewrites a date
 * answer's raw milliseconds into display text. It then replaces any earlier answer to the same
 * question and passes the questions and the new answer list to the mapper.
 */
package com.syletia.jobs.applyform.impl.applyquestions.domain.usecase

import com.syletia.jobs.applyform.impl.applyquestions.data.helpers.ApplyQuestionsMapper
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestion
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionType
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsData
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.applyquestions.utils.DateFormatter

import javax.inject.Inject

class SetUserAnswerUseCase @Inject constructor(
    private val dateFormatter: DateFormatter,
    private val mapper: ApplyQuestionsMapper,
) {
    /**
     * Mutates the passed answer in place, so the caller's object also ends up holding formatted
     * text. A non-empty date value must parse as a Long, or toLong throws NumberFormatException.
     */
    private fun modifyUserAnswerDateValue(applyQuestionsUserAnswer: ApplyQuestionsUserAnswer) {
        if (applyQuestionsUserAnswer.applyQuestionType == ApplyQuestionType.DATE &&
            applyQuestionsUserAnswer.answerValue.isNotEmpty()
        ) {
            applyQuestionsUserAnswer.answerValue = dateFormatter.formatMillisecondsToText(
                applyQuestionsUserAnswer.answerValue.toLong()
            )
        }
    }

    operator fun invoke(
        userAnswer: ApplyQuestionsUserAnswer,
        applyQuestionsList: List<ApplyQuestion>,
        applyQuestionsUserAnswerList: List<ApplyQuestionsUserAnswer>,
    ): ApplyQuestionsData {
        modifyUserAnswerDateValue(userAnswer)
        // Drops every earlier answer with the same question id and appends the new one last. For
        // example, answers for q1 and q2 plus a new q1 give q2, then q1.
        val newUserAnswerList = applyQuestionsUserAnswerList.filter {
            it.questionId != userAnswer.questionId
        } + userAnswer
        val newApplyQuestionsData =
            mapper.mapApplyQuestionsDataWithUserAnswers(applyQuestionsList, newUserAnswerList)
        return newApplyQuestionsData
    }
}
