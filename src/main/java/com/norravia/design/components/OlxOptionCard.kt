/*
 * Maps a card's selection, error and disabled flags to visuals. `OlxOptionCardColors` holds one
 * colour per state, and its two pickers choose among them. `OlxOptionCard` feeds the flags through
 * those pickers into a rounded `Surface`. The border is 2 dp when selected or in error and 1 dp
 * otherwise. The card takes clicks only when an `onClick` is given and it is not disabled.
 */
package com.norravia.design.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens

/**
 * Outline and container colors of an [OlxOptionCard] in each of its states.
 */
@Immutable
data class OlxOptionCardColors(
    val unselectedOutlineColor: Color,
    val selectedOutlineColor: Color,
    val disabledUnselectedOutlineColor: Color,
    val disabledSelectedOutlineColor: Color,
    val errorOutlineColor: Color,
    val hoverOutlineColor: Color,
    val highlightOutlineColor: Color,
    val selectedContainerColor: Color,
    val unselectedContainerColor: Color = Color.Transparent,
) {
    /**
     * Error wins over every other state; a disabled card keeps its selection visible.
     */
    fun outlineColor(isSelected: Boolean, isError: Boolean, isDisabled: Boolean): Color = when {
        // The order of the branches decides ties. With `isError` and `isSelected` both true, this
        // gives the error colour; with `isDisabled` and `isSelected` true, it gives
        // `disabledSelectedOutlineColor`.
        isError -> errorOutlineColor
        isDisabled && isSelected -> disabledSelectedOutlineColor
        isDisabled -> disabledUnselectedOutlineColor
        isSelected -> selectedOutlineColor
        else -> unselectedOutlineColor
    }

    /**
     * Depends only on selection; error and disabled states never change the fill.
     */
    fun containerColor(isSelected: Boolean): Color =
        if (isSelected) selectedContainerColor else unselectedContainerColor

    companion object {
        /**
         * Composable because it reads `tokens` from the composition. Both container colours use
         * the same primary background, so with these defaults the fill does not change on
         * selection.
         */
        @Composable
        fun defaults() = OlxOptionCardColors(
            unselectedOutlineColor = tokens.border.bordersGlobalTertiary,
            selectedOutlineColor = tokens.border.bordersBrandPrimary,
            disabledUnselectedOutlineColor = tokens.border.bordersGlobalTertiary,
            disabledSelectedOutlineColor = tokens.border.bordersGlobalSecondary,
            errorOutlineColor = tokens.border.bordersGlobalError,
            hoverOutlineColor = tokens.border.bordersGlobalPrimary,
            highlightOutlineColor = tokens.border.bordersGlobalHighlight,
            selectedContainerColor = tokens.global.backgroundGlobalPrimary,
            unselectedContainerColor = tokens.global.backgroundGlobalPrimary,
        )
    }
}

/**
 * Card holding one option of a choice; its outline shows selection, error and disabled states.
 */
@Composable
fun OlxOptionCard(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    isDisabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    colors: OlxOptionCardColors = OlxOptionCardColors.defaults(),
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 16.dp,
    content: @Composable () -> Unit,
) {
    // A disabled card gets no `clickable` at all, so it ignores clicks even when `onClick` is set.
    val clickModifier = if (onClick != null && !isDisabled) Modifier.clickable(onClick = onClick) else Modifier
    // The click modifier comes after the caller's modifier, so the clickable area is whatever size
    // the caller's modifier produces. An error card that is not selected still gets the 2 dp
    // border.
    Surface(
        modifier = modifier.then(clickModifier),
        shape = RoundedCornerShape(8.dp),
        color = colors.containerColor(isSelected),
        border = BorderStroke(
            width = if (isSelected || isError) 2.dp else 1.dp,
            color = colors.outlineColor(isSelected, isError, isDisabled),
        ),
    ) {
        // The padding is inside the `Surface`, so the border and fill surround the padded content.
        Box(modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)) {
            content()
        }
    }
}
