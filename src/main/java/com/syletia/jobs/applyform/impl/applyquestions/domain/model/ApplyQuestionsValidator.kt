/*
 * Bundles three predicates that validate a date in milliseconds, a year and a text answer.
 */
package com.syletia.jobs.applyform.impl.applyquestions.domain.model

data class ApplyQuestionsValidator(
    val isSelectableDateValid: (dateInMilliseconds: Long) -> Boolean,
    val isSelectableYearValid: (year: Int) -> Boolean,
    val isTextValid: (text: String) -> Boolean
) {
    companion object {
        /**
         * Builds a new instance on every read, and each of its predicates accepts any input.
         */
        val empty: ApplyQuestionsValidator
            get() {
                return ApplyQuestionsValidator(
                    isSelectableDateValid = { true },
                    isSelectableYearValid = { true },
                    isTextValid = { true }
                )
            }
    }
}
