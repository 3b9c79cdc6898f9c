package com.norravia.design.components.tooltip

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * The side of the anchor where a tooltip opens: above it (Top), below it (Bottom), before it
 * (Start) or after it (End). Each edge places the popup, the tip pointing back at the anchor and
 * the tip's shape.
 */
sealed class AnchorEdge {

    /** Whether the tip sits under or over the body (Top, Bottom) rather than beside it. */
    internal abstract val isVertical: Boolean

    object Top : AnchorEdge() {
        override val isVertical = true

        override fun popupPosition(anchor: IntRect, popup: IntSize, tipPx: Int) =
            IntOffset(anchor.center.x - popup.width / 2, anchor.top - popup.height)

        override fun Path.drawTip(size: Size, layoutDirection: LayoutDirection) {
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width / 2, size.height)
            close()
        }
    }

    object Bottom : AnchorEdge() {
        override val isVertical = true

        override fun popupPosition(anchor: IntRect, popup: IntSize, tipPx: Int) =
            IntOffset(anchor.center.x - popup.width / 2, anchor.bottom)

        override fun Path.drawTip(size: Size, layoutDirection: LayoutDirection) {
            moveTo(0f, size.height)
            lineTo(size.width, size.height)
            lineTo(size.width / 2, 0f)
            close()
        }
    }

    object Start : AnchorEdge() {
        override val isVertical = false

        override fun popupPosition(anchor: IntRect, popup: IntSize, tipPx: Int) =
            IntOffset(anchor.left - popup.width, anchor.center.y - popup.height / 2)

        override fun Path.drawTip(size: Size, layoutDirection: LayoutDirection) {
            moveTo(0f, 0f)
            lineTo(0f, size.height)
            lineTo(size.width, size.height / 2)
            close()
        }
    }

    object End : AnchorEdge() {
        override val isVertical = false

        override fun popupPosition(anchor: IntRect, popup: IntSize, tipPx: Int) =
            IntOffset(anchor.right, anchor.center.y - popup.height / 2)

        override fun Path.drawTip(size: Size, layoutDirection: LayoutDirection) {
            moveTo(size.width, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height / 2)
            close()
        }
    }

    internal abstract fun popupPosition(anchor: IntRect, popup: IntSize, tipPx: Int): IntOffset

    /** Draws the tip's triangle, pointing from the body towards the anchor. */
    abstract fun Path.drawTip(size: Size, layoutDirection: LayoutDirection)

    /** Width of the tip's box: a tip under or over the body lies across it, so its long side is horizontal. */
    fun selectWidth(horizontal: Dp, vertical: Dp): Dp = if (isVertical) vertical else horizontal

    fun selectHeight(horizontal: Dp, vertical: Dp): Dp = if (isVertical) horizontal else vertical

    /** Keeps the body wide (or tall) enough for the tip and the rounded corners along its side. */
    fun Modifier.minSize(style: TooltipStyle): Modifier {
        val min = style.tipHeight + style.cornerRadius * 2
        return if (isVertical) defaultMinSize(minWidth = min) else defaultMinSize(minHeight = min)
    }

    /**
     * Popup position in the window, before it is kept on screen: next to the anchor on this edge,
     * moved by [anchorOffset].
     */
    fun calculateThumbnailPosition(
        popupContentSize: IntSize,
        windowSize: IntSize,
        density: Density,
        windowInsets: WindowInsets,
        anchorBounds: IntRect,
        layoutDirection: LayoutDirection,
        anchorOffset: DpOffset,
        tipWidth: Dp,
        tipHeight: Dp,
    ): IntOffset {
        val tipPx = with(density) { selectHeight(tipWidth, tipHeight).roundToPx() }
        val position = popupPosition(anchorBounds, popupContentSize, tipPx)
        val offset = with(density) {
            IntOffset(anchorOffset.x.roundToPx(), anchorOffset.y.roundToPx())
        }
        return position + offset
    }

    /**
     * Where the tip points, relative to the popup: the anchor's centre along this edge's axis, so
     * the tip still points at the anchor after the popup was shifted to stay on screen.
     */
    fun getTipPosition(
        anchorBounds: IntRect,
        correctedPopupPosition: IntOffset,
        windowInsets: WindowInsets,
        popupContentSize: IntSize,
    ): IntOffset = if (isVertical) {
        IntOffset((anchorBounds.center.x - correctedPopupPosition.x).coerceIn(0, popupContentSize.width), 0)
    } else {
        IntOffset(0, (anchorBounds.center.y - correctedPopupPosition.y).coerceIn(0, popupContentSize.height))
    }

    /**
     * Lays out the body and the tip: the tip on the anchor's side of the body, centred on
     * [tipPosition] along the body and kept within it.
     */
    @Composable
    fun TooltipContainer(
        windowInsets: WindowInsets,
        tipPosition: DpOffset,
        tip: @Composable () -> Unit,
        contentContainer: @Composable () -> Unit,
    ) {
        Layout(contents = listOf(contentContainer, tip)) { (contentMeasurables, tipMeasurables), constraints ->
            val loose = constraints.copy(minWidth = 0, minHeight = 0)
            val content = contentMeasurables.first().measure(loose)
            val tipPlaceable = tipMeasurables.first().measure(loose)
            val alongX = (tipPosition.x.roundToPx() - tipPlaceable.width / 2)
                .coerceIn(0, (content.width - tipPlaceable.width).coerceAtLeast(0))
            val alongY = (tipPosition.y.roundToPx() - tipPlaceable.height / 2)
                .coerceIn(0, (content.height - tipPlaceable.height).coerceAtLeast(0))
            val width = if (isVertical) content.width else content.width + tipPlaceable.width
            val height = if (isVertical) content.height + tipPlaceable.height else content.height
            layout(width, height) {
                when (this@AnchorEdge) {
                    Top -> {
                        content.place(0, 0)
                        tipPlaceable.place(alongX, content.height)
                    }
                    Bottom -> {
                        tipPlaceable.place(alongX, 0)
                        content.place(0, tipPlaceable.height)
                    }
                    Start -> {
                        content.place(0, 0)
                        tipPlaceable.place(content.width, alongY)
                    }
                    End -> {
                        tipPlaceable.place(0, alongY)
                        content.place(tipPlaceable.width, 0)
                    }
                }
            }
        }
    }
}
