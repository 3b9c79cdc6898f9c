/*
 * Keeps one stored composable that draws JobTopBar, titled with the title of Dummy.jobOffer.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

@Suppress("ktlint")
internal object JobTopBarLambda2 {
    val lambda1: @Composable() () -> Unit = @Composable {
        JobTopBar(title = Dummy.jobOffer.title)
    }
}
