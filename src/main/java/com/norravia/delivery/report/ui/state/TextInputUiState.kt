/*
 * Models a text field as valid, errored with a string resource message, or plain content, each
 * exposing the entered text.
 */
package com.norravia.delivery.report.ui.state

import androidx.annotation.StringRes

sealed class TextInputUiState {

    abstract val content: String

    data class Valid(override val content: String) : TextInputUiState()

    data class Error(
        override val content: String,
        @StringRes val errorMessageResId: Int
    ) : TextInputUiState()

    data class Content(override val content: String = "") : TextInputUiState()
}
