package com.norravia.delivery.sectionflow.input.sections.personaldetails

import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * Delegates the length validation to the given [LengthValidator] and
 *  defines the error message for an invalid field - by default, this is a generic error message,
 *  but it can be overwritten.
 */
abstract class ValidationMapper(
    private val lengthValidator: LengthValidator,

    @StringRes val invalidTextId: Int = R.string.dlv_checkout_error_invalid_field,
) : LengthValidator by lengthValidator
