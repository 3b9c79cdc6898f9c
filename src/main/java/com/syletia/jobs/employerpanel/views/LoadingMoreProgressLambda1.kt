/*
 * Keeps one stored composable that draws LoadingMoreProgress with no arguments.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object LoadingMoreProgressLambda1 {
    val lambda1: @Composable() () -> Unit = @Composable {
        LoadingMoreProgress()
    }
}
