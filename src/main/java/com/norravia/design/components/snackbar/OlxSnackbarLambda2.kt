/*
 * Wraps the snackbar column from OlxSnackbarLambda1 in a Material Surface, which supplies
 * background and content colors.
 */
package com.norravia.design.components.snackbar

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Suppress("ComposableLambdaParameterNaming")
object OlxSnackbarLambda2 {
    operator fun invoke(): @Composable () -> Unit =
        {
            Surface(content = OlxSnackbarLambda1())
        }
}
