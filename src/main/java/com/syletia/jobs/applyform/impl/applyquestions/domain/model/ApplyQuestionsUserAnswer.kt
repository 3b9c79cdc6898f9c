/*
 * Records a user's answer to one question, with factories for blank answers and checks that
 * compare the stored label with an answer option's label.
 */
package com.syletia.jobs.applyform.impl.applyquestions.domain.model

data class ApplyQuestionsUserAnswer (
    val questionId: String,
    val applyQuestionType: ApplyQuestionType? = null,
    val answerLabel: String? = null,
    var answerValue: String = ""
) {
    companion object {
        /**
         * Sets every string to empty and leaves applyQuestionType null.
         */
        fun getEmpty() : ApplyQuestionsUserAnswer {
            return ApplyQuestionsUserAnswer(
                questionId = "",
                answerLabel = "",
                answerValue = ""
            )
        }

        /**
         * Copies only the question id, so the type and label stay null and the value stays empty.
         */
        fun getUserAnswerFromQuestion(applyQuestion: ApplyQuestion): ApplyQuestionsUserAnswer =
            ApplyQuestionsUserAnswer(
                questionId = applyQuestion.id
            )
    }

    /**
     * Returns the stored value only when the labels match; a null option matches only when
     * answerLabel is also null.
     */
    fun getValueForApplyQuestionAnswer(applyQuestionAnswer: ApplyQuestionAnswer?): String {
        return if (answerLabel == applyQuestionAnswer?.label) {
            answerValue
        } else {
            ""
        }
    }

    fun isUserAnswerProvidedEmptyForApplyQuestionAnswer(
        applyQuestionAnswer: ApplyQuestionAnswer?
    ): Boolean {
        // True when the labels match but no value is stored yet, for example a selected label with
        // an empty answerValue.
        return answerLabel == applyQuestionAnswer?.label
            && answerValue.isEmpty()
    }
}
