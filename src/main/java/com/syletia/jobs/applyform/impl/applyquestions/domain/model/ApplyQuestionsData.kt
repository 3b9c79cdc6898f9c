/*
 * Bundles a list of questions with a list of user answers; each answer names its question by id.
 */
package com.syletia.jobs.applyform.impl.applyquestions.domain.model

data class ApplyQuestionsData(
    val applyQuestionsList: List<ApplyQuestion>,
    val applyQuestionsUserAnswer: List<ApplyQuestionsUserAnswer>
)
