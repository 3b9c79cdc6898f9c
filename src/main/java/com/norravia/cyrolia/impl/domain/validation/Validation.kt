package com.norravia.cyrolia.impl.domain.validation

/** One rule for a widget's text; [validate] throws ValidationException when the value breaks it. */
interface Validation {
    fun validate(value: String)
}
