/*
 * Keeps one stored composable that draws MessagesBadge with no arguments.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object MessagesBadgeLambda1 {
    val lambda1: @Composable() () -> Unit = @Composable {
        MessagesBadge()
    }
}
