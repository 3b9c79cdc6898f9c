/*
 * Builder gathers flags through chainable setters that each return the same builder. build() then
 * creates a WidgetValidator and adds one validation per enabled rule. Rules are added in a fixed
 * order: required, phone, email, URL, then maximum length, regardless of setter call order.
 */
package com.norravia.cyrolia.impl.domain.validation

class WidgetValidationFactory {

    class Builder {
        private var shouldEnforceEmailPattern = false
        private var shouldEnforceWWWPattern = false
        private var shouldEnforcePhonePattern = false
        private var isRequired = false
        private var maxLength: Int? = null

        fun build(): WidgetValidator {
            val validator = WidgetValidator()
            if (isRequired) {
                validator.add(IsRequiredValidation())
            }
            if (shouldEnforcePhonePattern) {
                validator.add(EnforcePhonePatternStringValidator())
            }
            if (shouldEnforceEmailPattern) {
                validator.add(EnforceEmailPatternStringValidator())
            }
            if (shouldEnforceWWWPattern) {
                validator.add(EnforceWWWPatternStringValidator())
            }
            // maxLength stays null unless withMaxLength is called, so no length rule exists by
            // default; withMaxLength(0) still adds one.
            maxLength?.let {
                validator.add(MaxLengthValidation(it))
            }
            return validator
        }

        /**
         * withDisallowEmail and withDisallowWWW enable validators that throw unless the value
         * matches an email or URL pattern.
         */
        fun withDisallowEmail() = apply { shouldEnforceEmailPattern = true }
        fun withEnforcePhone() = apply { shouldEnforcePhonePattern = true }
        fun withDisallowWWW() = apply { shouldEnforceWWWPattern = true }
        fun withMaxLength(value: Int) = apply { maxLength = value }
        fun isRequired(value: Boolean) = apply { isRequired = value }
    }
}
