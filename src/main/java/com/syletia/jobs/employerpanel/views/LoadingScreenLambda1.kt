/*
 * Keeps one stored composable that draws LoadingScreen with no arguments.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object LoadingScreenLambda1 {
    val lambda1: @Composable() () -> Unit = @Composable {
        LoadingScreen()
    }
}
