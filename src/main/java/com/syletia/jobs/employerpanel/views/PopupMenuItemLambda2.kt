/*
 * Keeps one stored composable that draws a selected PopupMenuItem labelled Newest.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object PopupMenuItemLambda2 {
    val lambda1: @Composable() () -> Unit = @Composable {
        PopupMenuItem(
            text = "Newest",
            selected = true,
            onClick = PopupMenuItemLambda2Lambda1
        )
    }
}
