/*
 * Keeps one stored composable that draws LimitedTextField with a fixed label and value, leaving
 * other parameters at their defaults.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object LimitedTextFieldLambda1 {
    val lambda1: @Composable() () -> Unit = @Composable {
        LimitedTextField(label = "label", value = "value")
    }
}
