/*
 * Immutable, serializable holder for a field's value, its required flag and its current error
 * text; null error text means valid.
 */
package com.norravia.useraccounts.validation

import java.io.Serializable

data class ValidatableString(
    val value: String = "",
    val isRequired: Boolean = false,
    val errorText: String? = null
) : Serializable {
    val isValid: Boolean get() = errorText == null

    companion object {
        /**
         * Empty error text marks the field invalid without showing any message.
         */
        fun createRequiredEmptyErrorState() = ValidatableString("", true, "")
        fun fromNullableString(input: String?, required: Boolean = true) = when {
            input != null -> ValidatableString(input, required)
            required -> createRequiredEmptyErrorState()
            else -> ValidatableString()
        }
    }
}
