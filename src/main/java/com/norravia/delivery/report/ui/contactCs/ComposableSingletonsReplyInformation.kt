/*
 * Holds a composable lambda that draws ReplyInformation with no arguments.
 */
package com.norravia.delivery.report.ui.contactCs

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
private val `lambda-1`: @Composable () -> Unit =
    @Composable {
        ReplyInformation()
    }
