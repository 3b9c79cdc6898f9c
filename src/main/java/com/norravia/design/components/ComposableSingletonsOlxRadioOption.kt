/*
 * Defines reusable composable lambdas: three draw a round radio-option icon in a caller-given
 * color and modifier, and two render a fixed sample list of OlxRadioOption rows. The icon lambdas
 * share the signature (Color, Modifier) and the size dimens.radioOptionIconSize, so they can be
 * swapped for one another. lambda5 only wraps lambda4 in a Surface, so the sample list gets that
 * Surface's background and content color.
 */
package com.norravia.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import com.norravia.design.core.compose.getTokens

/**
 * Draws a solid disc filled with the given color, with no border.
 */
internal val lambda1: @Composable (Color, Modifier) -> Unit = { color, modifier ->
    Box(
        modifier = modifier
            .size(dimens.radioOptionIconSize)
            .background(color, CircleShape)
    )
}
/**
 * Draws only a ring of width dimens.componentStrokeNormal in the given color, leaving the inside
 * transparent.
 */
internal val lambda2: @Composable (Color, Modifier) -> Unit = { color, modifier ->
    Box(
        modifier = modifier
            .size(dimens.radioOptionIconSize)
            .border(
                width = dimens.componentStrokeNormal,
                color = color,
                shape = CircleShape
            )
    )
}
/**
 * The outer disc always uses the brand background token, whatever the color argument is; color
 * only tints the inner ring and dot.
 */
internal val lambda3: @Composable (Color, Modifier) -> Unit = { color, modifier ->
    Box(
        modifier = modifier
            .size(dimens.radioOptionIconSize)
            .background(getTokens().global.backgroundBrand, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // scale(0.5f) halves what is drawn but not the laid-out size, and the border after it is
        // scaled too, so for a 24dp icon the ring appears 12dp wide with a half-width stroke.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .scale(0.5f)
                .border(
                    width = dimens.componentStrokeNormal,
                    color = color,
                    shape = CircleShape
                )
                .align(Alignment.Center),
            contentAlignment = Alignment.Center
        ) {
            // Sized at 28% of the unscaled inner box and then drawn through the parent's half
            // scale, so the dot appears about 14% of the icon, or roughly 3.4dp for a 24dp icon.
            Box(
                modifier = Modifier
                    .fillMaxSize(0.28f)
                    .background(color, CircleShape)
            )
        }
    }
}
/**
 * Every onClick is empty and selected is fixed, so tapping a row changes nothing shown.
 */
internal val lambda4: @Composable() () -> Unit = {
            Column {
                OlxRadioOption(
                    label = "Item 1", icon = olxRadioOptionIcon03,
                    selected = true,
                    onClick = {})
                OlxRadioOption(
                    label = "Item 1", icon = olxRadioOptionIcon01,
                    selected = false,
                    onClick = {})
                OlxRadioOption(
                    label = "Item 1", icon = olxRadioOptionIcon02,
                    selected = false, onClick = {})
                // Passes no icon or selected value, so this row and the next depend on
                // OlxRadioOption's parameter defaults.
                OlxRadioOption(
                    label = "Item 1 is disabled",
                    enabled = false,
                    onClick = {})
                OlxRadioOption(
                    label = "Item 2",
                    description = "Details about item 2",
                    onClick = {})
            }
        }
internal val lambda5: @Composable() () -> Unit = {
            Surface {
                lambda4()
            }
        }
