/*
 * Converts between the GraphQL apply-questions query result, the domain question models and the
 * answer-saving mutation input. Incoming questions pass through mapApplyQuestion and are then
 * wrapped into ApplyQuestionsData, with answers either derived from the questions or supplied by
 * the caller. Outgoing user answers become mutation inputs through mapApplyQuestionInput.
 */
package com.syletia.jobs.applyform.impl.applyquestions.data.helpers

import com.syletia.jobs.applyform.impl.ApplyQuestionsQuery
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestion
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionAnswer
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionType
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsData
import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer
import com.syletia.jobs.applyform.impl.type.ApplyQuestionUserAnswerInput
import java.util.Locale
import javax.inject.Inject

class ApplyQuestionsMapper @Inject constructor() {

    private fun mapApplyQuestionAnswer(
        questionId: String,
        applyQuestionAnswer: ApplyQuestionsQuery.Answer
    ): ApplyQuestionAnswer {
        return ApplyQuestionAnswer(
            questionId = questionId,
            type = mapApplyQuestionType(applyQuestionAnswer.type),
            label = applyQuestionAnswer.label,
            placeholder = applyQuestionAnswer.placeholder,
            value = applyQuestionAnswer.value
        )
    }

    private fun mapApplyQuestionType(questionType: String): ApplyQuestionType {
        // valueOf throws IllegalArgumentException for a name with no matching constant.
        // Locale.ROOT keeps the uppercasing the same under every device locale, so "text" becomes
        // TEXT even under a Turkish locale.
        return ApplyQuestionType.valueOf(questionType.uppercase(Locale.ROOT))
    }

    fun mapApplyQuestion(applyQuestionList: List<ApplyQuestionsQuery.ApplyQuestion>): List<ApplyQuestion> {
        // A null answers list stays null rather than becoming empty, and each answer is stamped
        // with its parent question's ID.
        return applyQuestionList.map { question ->
            ApplyQuestion(
                id = question.ID,
                type = mapApplyQuestionType(question.type),
                label = question.label,
                placeholder = question.placeholder,
                answers = question.answers?.map { answer ->
                    mapApplyQuestionAnswer(question.ID, answer)
                }
            )
        }
    }

    fun mapApplyQuestionInput(answersList: List<ApplyQuestionsUserAnswer>): List<ApplyQuestionUserAnswerInput> {
        // Blank answers, including whitespace-only ones, are left out; each kept answer becomes
        // one input whose values list has a single entry.
        return answersList.filter { it.answerValue.isNotBlank() }
            .map { applyAnswer ->
                ApplyQuestionUserAnswerInput(
                    questionID = applyAnswer.questionId,
                    values = listOf(applyAnswer.answerValue)
                )
            }
    }

    fun mapApplyQuestionsData(applyQuestionsList: List<ApplyQuestion>) : ApplyQuestionsData {
        // Starting answers are derived one per question, in question order.
        return ApplyQuestionsData(
            applyQuestionsList = applyQuestionsList,
            applyQuestionsUserAnswer = applyQuestionsList.map { ApplyQuestionsUserAnswer.getUserAnswerFromQuestion(it) }
        )
    }
    /**
     * Questions and answers are stored as given; nothing checks that they match in count or IDs.
     */
    fun mapApplyQuestionsDataWithUserAnswers(applyQuestionsList: List<ApplyQuestion>, applyQuestionsUserAnswerList: List<ApplyQuestionsUserAnswer>): ApplyQuestionsData {
        return ApplyQuestionsData(
            applyQuestionsList = applyQuestionsList,
            applyQuestionsUserAnswer = applyQuestionsUserAnswerList
        )
    }

}
