/*
 * Keeps one stored composable that draws the thick left chevron icon from the com.norravia.ui
 * resources.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.ui.R

@Suppress("ktlint")
internal object JobTopBarLambda1 {
    val lambda1: @Composable() () -> Unit = @Composable {
        // A null contentDescription gives accessibility services no label for this icon.
        Icon(painter = painterResource(R.drawable.olx_ic_chevron_left_thick), contentDescription = null)
    }
}
