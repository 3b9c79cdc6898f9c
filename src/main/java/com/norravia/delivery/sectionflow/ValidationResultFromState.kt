package com.norravia.delivery.sectionflow

/**
 * The validation status a section starts with: a step the server reports completed counts as
 * valid, a required one is not validated yet.
 */
fun ValidationResult.Companion.fromState(state: State): ValidationResult = when (state) {
    State.COMPLETED -> ValidationResult.Valid
    State.REQUIRED -> ValidationResult.NotValidated
}
