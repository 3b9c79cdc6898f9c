/*
 * Example action chip whose label shows a remembered counter. Only taps on the leading search icon
 * raise the counter, through that icon's own clickable modifier. The chip's onClick is the no-op
 * ExamplesLambda3_1, so tapping the rest of the chip leaves the label unchanged.
 */
package com.norravia.design.components.chip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.search

/**
 * The counter starts at 0, so the first label reads "Label 0".
 */
@Suppress("ComposableLambdaParameterNaming")
internal val ExamplesLambda3: @Composable () -> Unit = {
    var counter by remember { mutableStateOf(0) }
    OlxActionLightChip(
        text = "Label $counter",
        enabled = true,
        onClick = ExamplesLambda3_1,
        modifier = Modifier.padding(16.dp),
        leadingIcon = {
            OlxChipIcon(OlxIcons.Action.search, modifier = Modifier.clickable { counter++ })
        },
    )
}
