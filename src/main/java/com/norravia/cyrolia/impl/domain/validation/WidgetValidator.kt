package com.norravia.cyrolia.impl.domain.validation

/** Checks a value against its rules in the order they were added; the first broken one throws. */
class WidgetValidator : Validation {
    private val validations = mutableListOf<Validation>()

    fun add(validation: Validation) {
        validations.add(validation)
    }

    override fun validate(value: String) {
        validations.forEach { it.validate(value) }
    }
}
