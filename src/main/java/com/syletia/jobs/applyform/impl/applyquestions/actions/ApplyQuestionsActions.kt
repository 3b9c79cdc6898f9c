/*
 * Bundles the apply-questions screen's callbacks for closing, recording one answer and sending all
 * answers, so they travel as one value.
 */
package com.syletia.jobs.applyform.impl.applyquestions.actions

import com.syletia.jobs.applyform.impl.applyquestions.domain.model.ApplyQuestionsUserAnswer

data class ApplyQuestionsActions(
    val onCloseClick: () -> Unit,
    val onSetUserAnswer: (userAnswer: ApplyQuestionsUserAnswer) -> Unit,
    val onSendUserAnswers: () -> Unit,
) {

    companion object {
        /**
         * Each read builds a new instance whose callbacks all do nothing.
         */
        val emptyActions: ApplyQuestionsActions
            get() = ApplyQuestionsActions(
                onCloseClick = {},
                onSetUserAnswer = {},
                onSendUserAnswers = {},
            )
    }
}
