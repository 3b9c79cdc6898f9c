/*
 * Small shared building blocks for the design components: a click modifier without visual
 * feedback, a moving shimmer brush for loading placeholders, a pixel width for a
 * `BoxWithConstraints` scope, themed text and icon wrappers, a title/subtitle column and a
 * conditional lazy-list item. Colours and type styles come from `tokens` and the typography
 * values, read during composition, so the defaults follow the current theme. `maxWidthInPx` yields
 * a width in pixels of the kind `shimmerBrush` expects.
 */
package com.norravia.design.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3

/**
 * Style of the action button of a design component.
 */
enum class ButtonStyle { PRIMARY, SECONDARY, TERTIARY }

/**
 * Clickable without the ripple.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // `composed` gives each call site its own remembered `MutableInteractionSource`, since
    // `remember` can only run inside composition. `indication = null` removes the ripple while
    // clicks still reach `onClick`.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

/**
 * Loading placeholder brush: a lighter band that sweeps across [widthInPx] once a second.
 */
@Composable
fun shimmerBrush(widthInPx: Float): Brush {
    val base = tokens.global.backgroundGlobalSecondary
    val highlight = tokens.border.bordersGlobalTertiary
    // The transition restarts every 1000 ms with linear easing, so the band moves at a constant
    // speed and jumps back to the left edge each cycle.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // For widthInPx = 300, the offset runs from -300 to 600. The band sits at -450..-300 at the
    // start and at 450..600 at the end, so it enters and leaves fully outside the visible width.
    val offset = transition.animateFloat(
        initialValue = -widthInPx,
        targetValue = 2 * widthInPx,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset",
    )
    // The gradient spans only half the width, ending at the offset, with the highlight in its
    // middle. Outside that span the clamped gradient shows the base colour.
    return Brush.linearGradient(
        colors = listOf(base, highlight, base),
        start = Offset(offset.value - widthInPx / 2, 0f),
        end = Offset(offset.value, 0f),
    )
}

/**
 * Converts the scope's `maxWidth` with the current density, so 360 dp at density 2 gives 720f.
 */
val BoxWithConstraintsScope.maxWidthInPx: Float
    @Composable get() = with(LocalDensity.current) { maxWidth.toPx() }

/**
 * Without `JvmName`, this function and the property getter above would compile to JVM methods with
 * the same name and signature.
 */
@Composable
@JvmName("maxWidthInPxOf")
fun BoxWithConstraintsScope.getMaxWidthInPx(): Float = maxWidthInPx

/**
 * Passing a `style` replaces the whole default, including its primary text colour.
 */
@Composable
fun OlxText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = p2.copy(color = tokens.text.textGlobalPrimary),
) {
    Text(text = text, modifier = modifier, style = style)
}

/**
 * A null `contentDescription` leaves the icon without an accessibility label.
 */
@Composable
fun OlxIcon(
    imageVector: ImageVector,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    tint: Color = tokens.icon.iconGlobalPrimary,
) {
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
}

/**
 * Bold title over a secondary subtitle.
 */
@Composable
fun OlxTextWithContent(
    title: String,
    subTitle: String,
    modifier: Modifier = Modifier,
) {
    // Title and subtitle colours are fixed here and cannot be overridden by the caller.
    Column(modifier = modifier) {
        Text(text = title, style = bold(p2), color = tokens.text.textGlobalPrimary)
        Text(text = subTitle, style = p3, color = tokens.text.textGlobalSecondary)
    }
}

/**
 * Adds the item only when [condition] holds.
 */
fun LazyListScope.itemIf(
    condition: Boolean,
    key: Any? = null,
    content: @Composable LazyItemScope.() -> Unit,
) {
    // When `condition` is false, no item or key is added at all, so later items take the positions
    // this one would have had.
    if (condition) item(key = key, content = content)
}
