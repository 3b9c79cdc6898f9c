/*
 * Chips built on one base composable. `OlxChip` lays out the prefix, text and suffix in a
 * pill-shaped `Surface`. The variants differ only in the background, border, text colour, click
 * handling and slots they pass to it. The `Surface` publishes the content colour, which every
 * `OlxChipIcon` overload reads through `LocalContentColor`. Icons placed in a slot therefore
 * follow the enabled or disabled colour of the chip they sit in.
 */
package com.norravia.design.components.chip

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3

/**
 * Rounded chip: optional prefix, the text, optional suffix. Disabled chips show the disabled
 * text color.
 */
@Composable
fun OlxChip(
    text: AnnotatedString,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    enabled: Boolean = true,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    textColor: Color = tokens.text.textGlobalPrimary,
) {
    // Disabled wins over any `textColor` passed in; the same colour becomes the `Surface` content
    // colour for icons.
    val contentColor = if (enabled) textColor else tokens.text.textGlobalDisabled
    // A corner radius of half of `CHIP_HEIGHT`, 16 dp, gives round ends at the minimum height. A
    // taller chip keeps 16 dp corners.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(CHIP_HEIGHT / 2),
        color = backgroundColor,
        contentColor = contentColor,
        border = border,
    ) {
        // `defaultMinSize` keeps the chip at least 32 dp tall but lets larger content grow it. The
        // 4 dp spacing is applied only between children that are actually present.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = CHIP_HEIGHT)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            prefix?.invoke()
            // Empty text adds no `Text`, so an icon-only chip gets no stray spacing.
            if (text.isNotEmpty()) Text(text = text, style = p3, color = contentColor)
            suffix?.invoke()
        }
    }
}

private val CHIP_HEIGHT = 32.dp

@Composable
fun OlxChipIcon(icon: ImageVector, modifier: Modifier = Modifier) {
    // The size is applied after the caller's modifier, and the tint comes from the enclosing chip.
    Icon(imageVector = icon, contentDescription = null, tint = LocalContentColor.current, modifier = modifier.size(16.dp))
}

@Composable
fun OlxChipIcon(@DrawableRes icon: Int, modifier: Modifier = Modifier) {
    // Resolves the drawable id and delegates to the `Painter` overload.
    OlxChipIcon(painter = painterResource(icon), modifier = modifier)
}

@Composable
fun OlxChipIcon(painter: Painter, modifier: Modifier = Modifier) {
    Icon(painter = painter, contentDescription = null, tint = LocalContentColor.current, modifier = modifier.size(16.dp))
}

/**
 * Selectable chip on light backgrounds: filled with the brand's light secondary color when
 * selected.
 */
@Composable
fun OlxChoiceLightChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // For the background, disabled is checked before selected, so a disabled chip shows the
    // disabled fill whatever `selected` says. The border follows selection only.
    OlxChip(
        text = AnnotatedString(text),
        backgroundColor = when {
            !enabled -> tokens.misc.backgroundBrandDisabled
            selected -> tokens.global.backgroundBrandSecondaryLight
            else -> tokens.global.backgroundGlobalPrimary
        },
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        border = BorderStroke(1.dp, if (selected) tokens.border.bordersBrandSecondary else tokens.border.bordersGlobalTertiary),
        enabled = enabled,
        prefix = leadingIcon,
    )
}

/**
 * Selectable chip on dark backgrounds: inverted colors when selected.
 */
@Composable
fun OlxChoiceDarkChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // The border is always the inverse border token; selection inverts both the fill and the text
    // colour.
    OlxChip(
        text = AnnotatedString(text),
        backgroundColor = if (selected) tokens.global.backgroundGlobalPrimary else tokens.global.backgroundGlobalInverse,
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        border = BorderStroke(1.dp, tokens.border.bordersGlobalInverse),
        enabled = enabled,
        prefix = leadingIcon,
        textColor = if (selected) tokens.text.textGlobalPrimary else tokens.text.textGlobalInverse,
    )
}

/**
 * Chip that runs an action when clicked, on light backgrounds.
 */
@Composable
fun OlxActionLightChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // No border and no selected state; `clickable(enabled = enabled)` ignores clicks while
    // disabled.
    OlxChip(
        text = AnnotatedString(text),
        backgroundColor = tokens.global.backgroundGlobalSecondary,
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        enabled = enabled,
        prefix = leadingIcon,
    )
}

/**
 * Chip that runs an action when clicked, on dark backgrounds; [selected] inverts it.
 */
@Composable
fun OlxActionDarkChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
) {
    // Offers no icon slot, and it has no border.
    OlxChip(
        text = AnnotatedString(text),
        backgroundColor = if (selected) tokens.global.backgroundGlobalPrimary else tokens.global.backgroundGlobalInverse,
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        enabled = enabled,
        textColor = if (selected) tokens.text.textGlobalPrimary else tokens.text.textGlobalInverse,
    )
}

/**
 * Chip that only shows a value, on light backgrounds; it takes no clicks.
 */
@Composable
fun OlxIndicativeLightChip(
    label: String,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // No `clickable` modifier is added, so this chip never reacts to taps.
    OlxChip(
        text = AnnotatedString(label),
        backgroundColor = tokens.global.backgroundGlobalSecondary,
        modifier = modifier,
        prefix = leadingIcon,
    )
}

/**
 * Outlined chip that runs an action when clicked; [selected] fills it like a chosen chip.
 * [endContent] follows the label in the chip's row.
 */
@Composable
fun OlxActionOutlineChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    endContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // When disabled, the border uses the disabled text token. `endContent` is wrapped in a `Row`
    // so it gets its `RowScope` receiver, and null stays null, leaving no suffix.
    OlxChip(
        text = AnnotatedString(label),
        backgroundColor = if (selected) tokens.global.backgroundBrandSecondaryLight else tokens.global.backgroundGlobalPrimary,
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        border = BorderStroke(1.dp, if (enabled) tokens.border.bordersBrandPrimary else tokens.text.textGlobalDisabled),
        enabled = enabled,
        suffix = endContent?.let { content -> { Row(verticalAlignment = Alignment.CenterVertically) { content() } } },
    )
}
