/*
 * Keeps one stored composable that draws an unselected PopupMenuItem labelled Newest.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object PopupMenuItemLambda1 {
    val lambda1: @Composable() () -> Unit = @Composable {
        PopupMenuItem(
            text = "Newest",
            selected = false,
            onClick = PopupMenuItemLambda1Lambda1
        )
    }
}
