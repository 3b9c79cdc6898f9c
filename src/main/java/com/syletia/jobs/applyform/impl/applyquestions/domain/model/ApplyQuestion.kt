/*
 * Holds one apply-form question with its input kind, label, optional placeholder and possible
 * answer options.
 */
package com.syletia.jobs.applyform.impl.applyquestions.domain.model

data class ApplyQuestion (
    val id: String,
    val type: ApplyQuestionType,
    val label: String,
    val placeholder: String?,
    val answers: List<ApplyQuestionAnswer>?,
)
