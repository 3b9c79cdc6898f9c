/*
 * Decides whether one user answer should be flagged as an error in the form. It looks up the
 * matching question and answer in the current question list, then applies a rule per question
 * type: text answers go through the validator helper, and date answers are flagged when empty.
 */
package com.syletia.jobs.applyform.impl.applyquestions.domain.usecase

import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestion
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionType
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.applyquestions.utils.ApplyQuestionsValidatorHelper

import javax.inject.Inject

class GetErrorStateUseCase @Inject constructor(
    private val validatorHelper: ApplyQuestionsValidatorHelper,
) {
    /**
     * Matches by question id first, then by answer label within that question, and returns null
     * when either lookup finds nothing.
     */
    private fun getApplyQuestionAnswerFromListForUserAnswer(
        applyQuestionsList: List<ApplyQuestion>,
        applyQuestionsUserAnswer: ApplyQuestionsUserAnswer
    ): ApplyQuestionAnswer? {
        val question = applyQuestionsList.firstOrNull { it.id == applyQuestionsUserAnswer.questionId }
        return question?.answers?.firstOrNull { it.label == applyQuestionsUserAnswer.answerLabel }
    }

    // Returns true when the given answer should be shown in an error state.
    operator fun invoke(
        applyQuestionList: List<ApplyQuestion>,
        applyQuestionsUserAnswer: ApplyQuestionsUserAnswer
    ): Boolean {
        val applyQuestionAnswerToModify = getApplyQuestionAnswerFromListForUserAnswer(
            applyQuestionList, applyQuestionsUserAnswer
        )
        // Text answers ignore the lookup result and are flagged whenever the helper rejects the
        // typed value.
        return if (applyQuestionsUserAnswer.applyQuestionType == ApplyQuestionType.TEXT) {
            !validatorHelper.isTextValid(applyQuestionsUserAnswer.answerValue)
        } else {
            // A date answer is flagged only when its label exists among the question's answers and
            // its value has length zero. For example, an empty DATE answer whose label is not
            // found gives false. Every type other than TEXT and DATE gives false.
            applyQuestionsUserAnswer.applyQuestionType == ApplyQuestionType.DATE &&
                    applyQuestionsUserAnswer.answerLabel == applyQuestionAnswerToModify?.label &&
                    applyQuestionsUserAnswer.answerValue.length == 0
        }
    }
}
