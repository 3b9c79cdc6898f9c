/*
 * Models the result of checking one input field: either Valid or an Error that carries a string
 * resource for its message. Required and Unsupported use fixed resources, while the length and
 * format errors take theirs from the caller.
 */
package com.norravia.delivery.sectionflow.input.sections.personaldetails

import androidx.annotation.StringRes
import com.norravia.ui.R

sealed interface InputFieldValidation {
    sealed interface Error : InputFieldValidation {
        @get:StringRes
        val resId: Int

        object Required : Error {
            override val resId: Int
                get() = R.string.dlv_checkout_error_field_required
        }

        /**
         * TooShort and TooLong keep the limit next to the resource, so the bound that failed stays
         * with the error.
         */
        data class TooShort(
            override val resId: Int,
            val minLength: Int,
        ) : Error

        data class TooLong(
            override val resId: Int,
            val maxLength: Int,
        ) : Error

        data class Invalid(
            override val resId: Int,
        ) : Error

        object Unsupported : Error {
            override val resId: Int
                get() = R.string.dlv_checkout_error_field_unsupported
        }
    }

    object Valid : InputFieldValidation
}

/**
 * A null receiver returns false, so an absent result is not an error.
 */
fun InputFieldValidation?.isError(): Boolean {
    return this != null && this is InputFieldValidation.Error
}

/**
 * Only the Valid object passes, and any Error or null returns false.
 */
fun InputFieldValidation?.isValid(): Boolean {
    return this != null && this == InputFieldValidation.Valid
}
