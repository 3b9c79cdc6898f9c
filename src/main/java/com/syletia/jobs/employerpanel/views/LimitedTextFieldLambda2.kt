/*
 * Keeps one stored composable that draws LimitedTextField in its error state with fixed text.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object LimitedTextFieldLambda2 {
    val lambda1: @Composable() () -> Unit = @Composable {
        LimitedTextField(
            label = "label",
            value = "value",
            readOnly = false,
            isError = true,
            errorMessage = "error"
        )
    }
}
