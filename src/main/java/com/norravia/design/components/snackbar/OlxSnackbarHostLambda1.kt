/*
 * Supplies a composable lambda that renders each OlxSnackbarData it receives with OlxSnackbar.
 */
package com.norravia.design.components.snackbar

import androidx.compose.runtime.Composable

@Suppress("ComposableLambdaParameterNaming")
object OlxSnackbarHostLambda1 {
    operator fun invoke(): @Composable (OlxSnackbarData) -> Unit =
        {
            OlxSnackbar(
                it
            )
        }
}
