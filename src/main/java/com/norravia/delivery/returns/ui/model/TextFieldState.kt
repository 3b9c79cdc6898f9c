/*
 * Text-field states that all carry the current value, so callers can read it without checking
 * which state they hold; only Error adds a validation error.
 */
package com.norravia.delivery.returns.ui.model

import com.norravia.delivery.returns.data.model.DataValidationError

sealed class TextFieldState {
    abstract val value: String

    data class Filled(
        override val value: String,
    ): TextFieldState()

    data class Disabled(
        override val value: String,
    ): TextFieldState()

    data class Validated(
        override val value: String,
    ): TextFieldState()

    data class Error(
        override val value: String,
        val validationError: DataValidationError,
    ): TextFieldState()
}
