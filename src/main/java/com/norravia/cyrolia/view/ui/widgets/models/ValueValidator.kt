package com.norravia.cyrolia.view.ui.widgets.models

import com.norravia.cyrolia.impl.domain.entities.ValidationRule
import com.norravia.cyrolia.impl.domain.validation.WidgetValidationFactory

/** A widget's rules (ValidationRule); [validate] throws ValidationException on the first broken one. */
class ValueValidator(private val rules: List<ValidationRule>) {

    enum class Validators {
        REQUIRED,
        MAX_LENGTH,
        DISALLOW_EMAIL,
        DISALLOW_WWW,
        ENFORCE_PHONE
    }

    fun validate(value: String) {
        val builder = WidgetValidationFactory.Builder()
        for (rule in rules) {
            when (rule.key) {
                Validators.REQUIRED -> builder.isRequired(true)
                Validators.MAX_LENGTH -> rule.value?.let { builder.withMaxLength(it) }
                Validators.DISALLOW_EMAIL -> builder.withDisallowEmail()
                Validators.DISALLOW_WWW -> builder.withDisallowWWW()
                Validators.ENFORCE_PHONE -> builder.withEnforcePhone()
            }
        }
        builder.build().validate(value)
    }
}
