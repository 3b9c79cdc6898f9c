/*
 * Example of a choice chip that toggles. Remembered state starts selected, and each click flips
 * it. The leading checkbox icon shows only while the chip is selected, through AnimatedVisibility
 * running ExamplesLambda1.
 */
package com.norravia.design.components.chip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens

/**
 * The secondary background and 16 dp padding frame the chip, and TopStart alignment pins it to the
 * box's corner.
 */
@Suppress("ComposableLambdaParameterNaming")
internal val ExamplesLambda2: @Composable () -> Unit = {
    var selected by remember { mutableStateOf(true) }
    Box(
        modifier = Modifier
            .background(tokens.global.backgroundGlobalSecondary)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // animateContentSize animates the chip's size change as the leading icon appears or
        // disappears.
        OlxChoiceLightChip(
            text = "Label",
            selected = selected,
            onClick = {
                selected = !selected
            },
            modifier = Modifier.animateContentSize(),
            leadingIcon = {
                AnimatedVisibility(visible = selected, content = ExamplesLambda1)
            },
        )
    }
}
