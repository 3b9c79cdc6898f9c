/*
 * Composable with an AnimatedVisibilityScope receiver, used as AnimatedVisibility content; it
 * passes the checkbox-mark drawable to OlxChipIcon.
 */
package com.norravia.design.components.chip

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.norravia.design.components.R

@Suppress("ComposableLambdaParameterNaming")
internal val ExamplesLambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    OlxChipIcon(R.drawable.olx_ic_checkbox_mark)
}
