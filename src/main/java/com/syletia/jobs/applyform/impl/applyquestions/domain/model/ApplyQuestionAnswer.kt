/*
 * One answer option for a question, tied to it by questionId, with an optional placeholder and
 * value.
 */
package com.syletia.jobs.applyform.impl.applyquestions.domain.model

data class ApplyQuestionAnswer (
    val questionId: String,
    val type: ApplyQuestionType,
    val label: String,
    val placeholder: String?,
    val value: String?
)
