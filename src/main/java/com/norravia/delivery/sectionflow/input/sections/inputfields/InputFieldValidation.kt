/*
 * Models a field's validation outcome as Valid or as an Error that carries a string resource for
 * its message, with some errors also carrying length limits. A null status means the field has not
 * been validated yet and counts as neither.
 */
package com.norravia.delivery.sectionflow.input.sections.inputfields

import androidx.annotation.StringRes
import com.norravia.ui.R

sealed interface InputFieldValidation {
    sealed interface Error : InputFieldValidation {
        @get:StringRes
        val resId: Int

        object Required : Error {
            override val resId: Int get() = R.string.dlv_checkout_error_field_required
        }

        data class TooShort(
            @StringRes override val resId: Int,
            val minLength: Int,
        ) : Error

        data class TooLong(
            @StringRes override val resId: Int,
            val maxLength: Int,
        ) : Error

        data class Invalid(@StringRes override val resId: Int) : Error

        data class Unsupported(
            @StringRes override val resId: Int = R.string.dlv_checkout_error_field_unsupported
        ) : Error
    }

    object Valid : InputFieldValidation
}

/**
 * True only for an Error, and false for Valid and null.
 */
fun InputFieldValidation?.isError() = this is InputFieldValidation.Error

/**
 * False for null, which marks a field not yet validated.
 */
fun InputFieldValidation?.isValid() = this == InputFieldValidation.Valid
