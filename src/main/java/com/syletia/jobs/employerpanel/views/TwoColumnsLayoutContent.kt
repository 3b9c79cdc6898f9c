/*
 * Calls TwoColumnsLayout with empty lambdas for both viewStart and viewEnd.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.runtime.Composable

@Composable
fun TwoColumnsLayoutContent() {
    TwoColumnsLayout(
        viewStart = {
        },
        viewEnd = {
        }
    )
}
