/*
 * Shows a tooltip in a Compose popup next to an anchor. It draws a rounded body and a small tip
 * that points back at the anchor. OlxTooltip composes the popup only while the caller's visibility
 * state is true. Its TooltipPopupPositionProvider asks the AnchorEdge for a raw position, clamps
 * it into the window, and then works out where the tip should sit. It reports that tip offset
 * through a callback into remembered state, which TooltipImpl reads to draw the tip.
 * DefaultContent builds the optional close button, title, HTML message and confirm button. Every
 * way of closing the tooltip sets the visibility state to false.
 */
package com.norravia.design.components.tooltip

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.R
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.isOlxInDarkTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3

/**
 * The caller owns visibilityState: setting it true shows the popup, and the tooltip writes false
 * to hide itself. The default content lambda captures the other parameters, so those parameters
 * only matter when content is not replaced.
 */
@Composable
fun OlxTooltip(
    anchorEdge: AnchorEdge,
    visibilityState: MutableState<Boolean> = mutableStateOf(false),
    tooltipStyle: TooltipStyle = rememberTooltipStyle(),
    anchorOffset: DpOffset = DpOffset.Zero,
    screenEdgePadding: Dp = 12.dp,
    cancelOnClickOutside: Boolean = true,
    withCloseButton: Boolean = false,
    messageText: CharSequence? = null,
    messageTextStyle: TextStyle = p3,
    messageClickableItems: Map<String, String> = emptyMap(),
    messageClickableTextStyle: TextStyle = p3.link(),
    messageAction: (String) -> Unit = {},
    titleText: String? = null,
    confirmText: String? = null,
    confirmAction: (() -> Unit)? = null,
    cancelAction: (() -> Unit)? = null,
    defaultContentWidth: Dp = 240.dp,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 12.dp,
    content: @Composable ColumnScope.() -> Unit = {
        DefaultContent(
            visibilityState = visibilityState,
            withCloseButton = withCloseButton,
            messageText = messageText,
            messageTextStyle = messageTextStyle,
            messageClickableTextStyle = messageClickableTextStyle,
            messageClickableItems = messageClickableItems,
            messageAction = messageAction,
            titleText = titleText,
            confirmText = confirmText,
            defaultContentWidth = defaultContentWidth,
            confirmAction = confirmAction,
            cancelAction = cancelAction,
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding
        )
    }
) {

    // Holds the tip offset in dp that the position provider reports. It stays at Zero until the
    // provider first computes a position, and each write recomposes the popup content with the new
    // tip placement.
    var tipPosition by remember { mutableStateOf(DpOffset.Zero) }
    // Clipping is off, so the popup is not confined by the system and may overlap the bars;
    // correctPopupPosition keeps it inside the window instead. Whether an outside tap dismisses
    // follows cancelOnClickOutside.
    val properties = PopupProperties(
        dismissOnClickOutside = cancelOnClickOutside,
        clippingEnabled = false,
    )

    // Runs on outside taps or back presses. It calls cancelAction first and then hides the
    // tooltip, the same order the close button uses.
    val onDismissRequest: () -> Unit = {
        cancelAction?.invoke()
        visibilityState.value = false
    }

    // When the state turns false the Popup leaves composition, which removes it from the screen.
    if (visibilityState.value) {
        val density = LocalDensity.current
        // The same system bar insets go to the position provider and to TooltipImpl, so
        // positioning and tip drawing use matching offsets.
        val windowInsets = WindowInsets.systemBars

        Popup(
            popupPositionProvider = TooltipPopupPositionProvider(
                density = density,
                windowInsets = windowInsets,
                anchorEdge = anchorEdge,
                style = tooltipStyle,
                anchorOffset = anchorOffset,
                screenEdgePadding = screenEdgePadding,
                onPositionChanged = {
                    tipPosition = it
                }
            ),
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            // anchorEdge is both the receiver and an argument here; they are the same value.
            anchorEdge.TooltipImpl(
                style = tooltipStyle,
                tipPosition = tipPosition,
                anchorEdge = anchorEdge,
                windowInsets = windowInsets,
                content = content
            )
        }
    }
}

/**
 * The close button, title and message are themed with OlxTheme. The confirm button uses the
 * opposite theme. Top spacing is always added, while bottom spacing comes from either the button
 * or a spacer.
 */
@Composable
fun ColumnScope.DefaultContent(
    visibilityState: MutableState<Boolean>,
    withCloseButton: Boolean,
    messageText: CharSequence?,
    messageTextStyle: TextStyle,
    messageClickableTextStyle: TextStyle,
    messageClickableItems: Map<String, String>,
    messageAction: (String) -> Unit,
    titleText: String?,
    confirmText: String?,
    defaultContentWidth: Dp,
    confirmAction: (() -> Unit)?,
    cancelAction: (() -> Unit)?,
    horizontalPadding: Dp,
    verticalPadding: Dp,
){
    OlxTheme {
        Spacer(Modifier.height(verticalPadding))

        if (withCloseButton) {
            // Aligned to the end of the column, so the close button sits in the trailing corner
            // above the title.
            Box(Modifier
                .align(Alignment.End)
                .padding(horizontal = horizontalPadding), contentAlignment = Alignment.TopStart) {
                // A click calls cancelAction and then hides the tooltip, matching the popup's own
                // dismiss handler.
                IconButton(
                    modifier = Modifier.size(12.dp),
                    onClick = {
                        cancelAction?.invoke()
                        visibilityState.value = false
                    },
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.design_ic_cross),
                            contentDescription = "",
                            tint = tokens.text.textGlobalInverse,
                        )
                    },
                )
            }
        }

        // The title is drawn only when given, at the fixed content width and centered. Its color
        // is forced to the inverse text token.
        titleText?.let {
            Text(
                modifier = Modifier
                    .width(defaultContentWidth)
                    .padding(horizontal = horizontalPadding),
                text = it,
                style = p2.bold().copy(
                    color = tokens.text.textGlobalInverse,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            )
        }

        // The message passes through toAnnotatedString, so plain HTML strings get styled spans.
        // The colors of both the caller's text style and its clickable style are replaced with the
        // inverse text token.
        messageText?.let {
            OlxClickableSpannedText(
                modifier = Modifier
                    .width(defaultContentWidth)
                    .padding(horizontal = horizontalPadding),
                text = it.toAnnotatedString(),
                clickableItems = messageClickableItems,
                textStyle = messageTextStyle.copy(
                    color = tokens.text.textGlobalInverse,
                    textAlign = TextAlign.Start,
                ),
                clickableTextStyle = messageClickableTextStyle.copy(color = tokens.text.textGlobalInverse),
                action = messageAction
            )
        }
    }

    // When isOlxInDarkTheme is null, the system setting decides. The button is then themed with
    // the inverse of that value so it contrasts with the tooltip background.
    if (confirmText != null) {
        // use opposite theme
        val isDarkTheme = isOlxInDarkTheme ?: isSystemInDarkTheme()
        OlxTheme(darkTheme = !isDarkTheme) {
            // On click, this runs confirmAction, or cancelAction if no confirm action was given,
            // and then hides the tooltip.
            OlxTertiaryButton(
                modifier = Modifier.align(Alignment.End),
                text = confirmText,
                onClick = {
                    (confirmAction ?: cancelAction)?.invoke()
                    visibilityState.value = false
                }
            )
        }

    } else {
        // With no confirm button, this spacer supplies the bottom padding that the button would
        // otherwise provide.
        Spacer(Modifier.height(verticalPadding))
    }
}

/** Create and remember [TooltipStyle] */
@Composable
fun rememberTooltipStyle(
    color: Color = tokens.global.backgroundBrandAlternative,
    tipWidth: Dp = 4.dp,
    tipHeight: Dp = 16.dp,
    cornerRadius: Dp = 8.dp,
    contentPadding: Dp = 0.dp,
) = remember(color, tipWidth, tipHeight, cornerRadius, contentPadding) {
    // Keyed on all five inputs, so the same TooltipStyle instance is reused across recompositions
    // until one of them changes.
    TooltipStyle(
        color = color,
        tipWidth = tipWidth,
        tipHeight = tipHeight,
        cornerRadius = cornerRadius,
        contentPadding = contentPadding
    )
}

/**
 * The edge chooses which of tipWidth and tipHeight becomes the box width and which its height,
 * letting the tip lie either way. The shape is whatever the edge's drawTip produces for that box
 * size, filled with the style color.
 */
@Composable
private fun Tip(
    anchorEdge: AnchorEdge,
    style: TooltipStyle,
) {
    Box(
        Modifier
            .size(
                anchorEdge.selectWidth(
                    horizontal = style.tipWidth,
                    vertical = style.tipHeight
                ),
                anchorEdge.selectHeight(
                    horizontal = style.tipWidth,
                    vertical = style.tipHeight
                )
            )
            .background(
                style.color,
                GenericShape { size: Size, layoutDirection: LayoutDirection ->
                    with(anchorEdge) { drawTip(size, layoutDirection) }
                }
            )
    )
}

/**
 * The edge sets the minimum size from the style. The background is a rounded rectangle in the same
 * color as the tip, so the two look joined. Content is padded by contentPadding and centered on
 * both axes.
 */
@Composable
private fun TooltipContentContainer(
    anchorEdge: AnchorEdge,
    style: TooltipStyle,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = with(anchorEdge) { Modifier.minSize(style) }
            .background(
                style.color,
                RoundedCornerShape(style.cornerRadius)
            )
            .padding(PaddingValues(style.contentPadding)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

/**
 * TooltipContainer places the tip at tipPosition and lays out the body beside it, given the same
 * insets the position provider used.
 */
@Composable
private fun AnchorEdge.TooltipImpl(
    style: TooltipStyle,
    tipPosition: DpOffset,
    anchorEdge: AnchorEdge,
    windowInsets: WindowInsets,
    content: @Composable ColumnScope.() -> Unit,
) {

    TooltipContainer(
        windowInsets = windowInsets,
        tipPosition = tipPosition,
        tip = {
            Tip(
                anchorEdge = anchorEdge,
                style = style,
            )
        },
        contentContainer = {
            TooltipContentContainer(
                anchorEdge = anchorEdge,
                style = style,
                content = content,
            )
        }
    )
}

/**
 * Holds everything needed to place the popup. onPositionChanged is how the computed tip offset
 * leaves this class.
 */
private class TooltipPopupPositionProvider(
    private val density: Density,
    private val windowInsets: WindowInsets,
    private val anchorEdge: AnchorEdge,
    private val style: TooltipStyle,
    private val anchorOffset: DpOffset,
    private val screenEdgePadding: Dp,
    private val onPositionChanged: (DpOffset) -> Unit,
) : PopupPositionProvider {

    /**
     * The order matters. The raw position comes from the edge, which uses the anchor offset and
     * tip size. It is then clamped into the window. Only afterwards is the tip offset computed
     * from the clamped position, so the tip still points at the anchor when the body has been
     * shifted.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        var correctedPopupPosition = anchorEdge.calculateThumbnailPosition(
            popupContentSize = popupContentSize,
            windowSize = windowSize,
            density = density,
            windowInsets = windowInsets,
            anchorBounds = anchorBounds,
            layoutDirection = layoutDirection,
            anchorOffset = anchorOffset,
            tipWidth = style.tipWidth,
            tipHeight = style.tipHeight
        )

        correctedPopupPosition = correctPopupPosition(
            density = density,
            layoutDirection = layoutDirection,
            position = correctedPopupPosition,
            windowInsets = windowInsets,
            screenEdgePadding = screenEdgePadding,
            popupContentSize = popupContentSize,
            windowSize = windowSize
        )

        // getTipPosition returns pixels, and they are converted to dp inside the density scope
        // because TooltipImpl uses a DpOffset.
        val correctedTipOffset = with(density) {
            anchorEdge.getTipPosition(
                anchorBounds = anchorBounds,
                correctedPopupPosition = correctedPopupPosition,
                windowInsets = windowInsets,
                popupContentSize = popupContentSize,
            ).let { DpOffset(it.x.toDp(), it.y.toDp()) }
        }

        // This runs during the popup's layout. Writing the tip state here makes the content
        // recompose with the new tip position.
        onPositionChanged.invoke(correctedTipOffset)
        return correctedPopupPosition
    }
}

/** Keeps the popup inside the window, honouring the window insets and the screen edge padding. */
private fun correctPopupPosition(
    density: Density,
    layoutDirection: LayoutDirection,
    position: IntOffset,
    windowInsets: WindowInsets,
    screenEdgePadding: Dp,
    popupContentSize: IntSize,
    windowSize: IntSize
): IntOffset {
    // The padding is converted to pixels and truncated toward zero. For example, 12.dp at density
    // 3 gives 36.
    val edgePaddingPx = with(density) { screenEdgePadding.toPx() }.toInt()
    // Only the top and left insets are read; right and bottom bounds come from the window size.
    val topPaddingPx = windowInsets.getTop(density)
    val leftPaddingPx = windowInsets.getLeft(density, layoutDirection)
    // If the popup starts left of the inset plus padding, it snaps to that line. Otherwise its
    // right edge is checked against the window width shifted by the left inset minus the padding.
    val x = if (position.x < leftPaddingPx + edgePaddingPx) {
        leftPaddingPx + edgePaddingPx
    } else {
        val xDiff = (position.x + popupContentSize.width) - (windowSize.width + leftPaddingPx - edgePaddingPx)
        if (xDiff > 0) {
            // This reduces to left inset + window width - popup width - padding. For example, with
            // window 1080, popup 400, padding 36, left inset 0 and x 700: xDiff is 1100 - 1044 =
            // 56, so x becomes 644 and the right edge lands at 1044.
            leftPaddingPx + position.x - (position.x + popupContentSize.width - windowSize.width) - edgePaddingPx
        } else {
            position.x
        }
    }

    // Same clamping vertically, using the top inset. With window height 2000, popup 300, top inset
    // 80, padding 36 and y 1800: yDiff is 2100 - 2044 = 56, so y becomes 80 + 2000 - 300 - 36 =
    // 1744.
    val y = if (position.y < topPaddingPx + edgePaddingPx) {
        topPaddingPx + edgePaddingPx
    } else {
        val yDiff = (position.y + popupContentSize.height) - (windowSize.height + topPaddingPx - edgePaddingPx)
        if (yDiff > 0) {
            topPaddingPx + position.y - (position.y + popupContentSize.height - windowSize.height) - edgePaddingPx
        } else {
            position.y
        }
    }

    return IntOffset(x, y)
}

/**
 * An AnnotatedString is returned as it is. Any other text is parsed as HTML, its plain characters
 * are copied, and a supported subset of span types is mapped onto the same ranges.
 */
private fun CharSequence.toAnnotatedString(): AnnotatedString =
    when (this) {
        is AnnotatedString -> this
        else -> {
            val spanned = this.toString().htmlToSpanned()
            buildAnnotatedString {
                append(spanned.toString())
                // Asking for Object spans returns every span attached to the parsed text. Each one
                // is mapped onto the same start and end in the new string.
                spanned.getSpans(0, spanned.length, Object::class.java).forEach {
                    val start = spanned.getSpanStart(it)
                    val end = spanned.getSpanEnd(it)

                    when (it) {
                        is StyleSpan -> {
                            when (it.style) {
                                // HTML bold becomes Medium weight rather than Bold, matching the
                                // title's Medium weight.
                                Typeface.BOLD -> {
                                    addStyle(
                                        SpanStyle(fontWeight = FontWeight.Medium),
                                        start,
                                        end
                                    )
                                }

                                Typeface.ITALIC -> {
                                    addStyle(
                                        SpanStyle(fontStyle = FontStyle.Italic),
                                        start,
                                        end
                                    )
                                }

                                // Combined bold italic uses full Bold weight with italic. Any
                                // other Typeface style value adds nothing.
                                Typeface.BOLD_ITALIC -> {
                                    addStyle(
                                        SpanStyle(
                                            fontWeight = FontWeight.Bold,
                                            fontStyle = FontStyle.Italic
                                        ),
                                        start,
                                        end
                                    )
                                }
                            }
                        }

                        is UnderlineSpan -> {
                            addStyle(
                                SpanStyle(textDecoration = TextDecoration.Underline),
                                start,
                                end
                            )
                        }

                        is ForegroundColorSpan -> {
                            // The span's packed ARGB int is turned straight into a Compose Color,
                            // so the message color token from DefaultContent applies only outside
                            // such spans. Span types without a branch, such as links, add no
                            // style.
                            addStyle(
                                SpanStyle(color = Color(it.foregroundColor)),
                                start,
                                end
                            )
                        }

                        else -> {
                            // no style supported
                        }
                    }
                }
            }
        }
    }
