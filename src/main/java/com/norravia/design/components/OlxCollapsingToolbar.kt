/*
 * Draws a title bar that collapses as content scrolls: a pixel scroll position slides the bar
 * upward until only its collapsed band stays visible, while the title shrinks, moves right and
 * turns heavier. The scroll value is capped at the collapsible height and turned into a 0..1
 * fraction that drives the title's padding, scale and weight. The optional back button is placed
 * as a sibling in the caller's BoxScope, not inside the sliding box, so it stays fixed while the
 * bar moves under it, and its clicks go to the back dispatcher.
 */
package com.norravia.design.components

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h2
import kotlin.math.max
import kotlin.math.min

/**
 * Public so callers can size their own content; it is also the default for expandedHeight.
 */
val expandedToolbarHeight = 84.dp
private val backButtonSize = 28.dp

@Composable
fun BoxScope.OlxCollapsingToolbar(
    modifier: Modifier = Modifier,
    titleText: String,
    expandedTitlePadding: Dp = 16.dp,
    scrollValue: Int?,
    expandedHeight: Dp = expandedToolbarHeight,
    collapsedHeight: Dp = 48.dp,
    @DrawableRes backButtonIcon: Int,
    withBackButton: Boolean = true,
) {
    // The distance the bar can slide; with the defaults 84dp - 48dp = 36dp.
    val scrollableHeight = expandedHeight - collapsedHeight
    val scrollableHeightPx = LocalDensity.current.run { scrollableHeight.roundToPx() }

    // A null scrollValue is treated as fully scrolled, so the bar starts collapsed. Only the upper
    // bound is capped here: a negative value passes through and moves the box down, while the
    // fraction below is clamped at 0.
    val offset = min(scrollValue ?: scrollableHeightPx, scrollableHeightPx)
    // Share of the collapsible height scrolled away: 0f expanded, 1f collapsed
    val scrollFraction =
        max(0f, offset.toFloat()).div(scrollableHeightPx.toFloat())

    // The whole box is always expandedHeight tall and is shifted up by offset pixels, so the top
    // part leaves the visible area as scrolling goes on.
    Box(
        modifier = modifier
            .height(height = expandedHeight)
            .offset { IntOffset(0, -offset) },
        contentAlignment = Alignment.TopStart
    ) {
        // The background is applied before the top padding, so it fills the full expanded height.
        // Only the bottom collapsedHeight band holds the title, which is aligned to its bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(top = scrollableHeight)
                .height(height = collapsedHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // At full collapse the start padding grows by backButtonSize (16dp + 28dp = 44dp),
            // moving the title clear of the fixed back button.
            val leftPadding = when (withBackButton) {
                true -> expandedTitlePadding + (backButtonSize * scrollFraction)
                false -> expandedTitlePadding
            }
            // The title shrinks by at most 37.5%. For example, fraction 0.5 gives 0.1875 and a
            // scale of 0.8125.
            val expandedSections = scrollFraction * 0.375f
            val baseTextStyle = h2
            val expandedStyle = baseTextStyle.copy(
                color = tokens.text.textBrandPrimary
            )
            val expandedTextStyle = expandedStyle
            Column(
                modifier = Modifier
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val scale = 1f - expandedSections
                Text(
                    text = titleText,
                    modifier = Modifier
                        .padding(start = leftPadding)
                        .then(
                            if (scale == 1f) {
                                Modifier
                            } else {
                                Modifier.graphicsLayer(
                                    scaleX = scale,
                                    scaleY = scale,
                                    transformOrigin = TransformOrigin(0f, 0.5f)
                                )
                            }
                        ),
                    style = expandedTextStyle,
                    fontWeight = if (scale < 0.8f) {
                        FontWeight.SemiBold
                    } else {
                        FontWeight.Medium
                    },
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
            }
        }
    }
    if (withBackButton) {
        // Can be null when there is no dispatcher owner in composition; the click below then does
        // nothing.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current
            ?.onBackPressedDispatcher
        // This row is aligned in the caller's box and has no scroll offset, so it keeps its
        // position at the top while the bar slides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .wrapContentHeight()
                .padding(
                    horizontal = 8.dp,
                    vertical = 14.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = {
                    backDispatcher?.onBackPressed()
                },
                modifier = Modifier
                    .size(size = backButtonSize)
            ) {
                // A 20dp glyph inside the 28dp button, which leaves room for the touch target
                // around it.
                Icon(
                    imageVector = ImageVector.vectorResource(id = backButtonIcon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = tokens.icon.iconBrandPrimary
                )
            }
        }
    }
}
