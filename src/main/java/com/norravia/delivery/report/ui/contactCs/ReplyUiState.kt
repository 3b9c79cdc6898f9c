/*
 * Models the reply text field as plain content, content with an error message resource, or valid
 * content; every state exposes its text.
 */
package com.norravia.delivery.report.ui.contactCs

import androidx.annotation.StringRes

internal sealed class ReplyUiState {
    abstract val content: String

    /**
     * An empty default gives the initial state.
     */
    data class Content(override val content: String = "") : ReplyUiState()
    data class Error(override val content: String, @StringRes val errorMessageResId: Int) : ReplyUiState()
    data class Valid(override val content: String) : ReplyUiState()
}
