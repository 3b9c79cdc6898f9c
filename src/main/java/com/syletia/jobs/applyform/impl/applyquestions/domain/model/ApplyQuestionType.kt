/*
 * Lists the three input kinds that a question or an answer option can take.
 */
package com.syletia.jobs.applyform.impl.applyquestions.domain.model

enum class ApplyQuestionType {
    SELECT,
    TEXT,
    DATE
}
