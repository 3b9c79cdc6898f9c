/*
 * Draws an outlined choice chip whose fill and border colors follow its selected, enabled and
 * pressed state. The String overload wraps the text in an AnnotatedString and passes everything
 * else to the AnnotatedString overload. That overload watches presses through a remembered
 * interaction source, animates the two colors toward targets picked by private helpers, and hands
 * them to OlxChip.
 */
package com.norravia.design.components.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens

@Composable
fun OlxChoiceOutlineChip(
    text: String,
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    prefix: (@Composable () -> Unit)? = {},
    suffix: (@Composable () -> Unit)? = {}
) {
    OlxChoiceOutlineChip(
        text = AnnotatedString(text),
        selected = selected,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        prefix = prefix,
        suffix = suffix
    )
}

@Preview
@Composable
private fun OlxChoiceOutlineChipPreview() {
    OlxTheme {
    }
}

@Composable
fun OlxChoiceOutlineChip(
    text: AnnotatedString,
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    prefix: (@Composable () -> Unit)? = {},
    suffix: (@Composable () -> Unit)? = {}
) {
    // This same source is given to clickable below, so isPressed reflects real touches; remember
    // keeps it across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // When a target changes, the color animates instead of jumping: pressing an enabled,
    // unselected chip moves the fill from backgroundGlobalPrimary toward
    // backgroundBrandSecondaryLight.
    val backgroundColor by animateColorAsState(
        backgroundColor(
            selected,
            enabled,
            isPressed
        )
    )
    val borderColor by animateColorAsState(
        borderColor(
            selected,
            enabled,
            isPressed
        )
    )

    OlxChip(
        text = text,
        backgroundColor = backgroundColor,
        modifier = if (onClick != null) modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick,
        ) else modifier,
        border = BorderStroke(1.dp, borderColor),
        enabled = enabled,
        prefix = prefix,
        suffix = suffix
    )
}

@Composable
private fun backgroundColor(
    selected: Boolean,
    enabled: Boolean,
    isPressed: Boolean
): Color {
    // Selected wins over enabled and pressed, so a disabled selected chip still uses the brand
    // colors.
    return if (selected) tokens.global.backgroundBrandSecondaryLight
    else unselectedBackgroundColor(enabled, isPressed)
}

@Composable
private fun borderColor(
    selected: Boolean,
    enabled: Boolean,
    isPressed: Boolean
): Color {
    return if (selected) tokens.border.bordersBrandSecondary
    else unselectedBorderColor(enabled, isPressed)
}

@Composable
private fun unselectedBackgroundColor(enabled: Boolean, isPressed: Boolean): Color {
    // The pressed branch must come before the plain enabled branch or it could never match;
    // disabled chips ignore presses.
    return when {
        enabled && isPressed -> tokens.global.backgroundBrandSecondaryLight
        enabled -> tokens.global.backgroundGlobalPrimary
        else -> tokens.misc.backgroundBrandDisabled
    }
}

@Composable
private fun unselectedBorderColor(enabled: Boolean, isPressed: Boolean): Color {
    return when {
        enabled && isPressed -> tokens.border.bordersBrandSecondary
        enabled -> tokens.border.bordersGlobalSecondary
        else -> tokens.border.bordersGlobalTertiary
    }
}
