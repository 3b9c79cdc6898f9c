/*
 * Draws a full-width coloured banner in Compose: a top row with an optional icon, the text and a
 * close icon, and a bottom row that holds either a call-to-action button or an animated feedback
 * area. Two `TopBanner` overloads build the same layout. The `String` one can hide the close icon;
 * the `AnnotatedString` one always shows it. Callers drive the feedback flow through
 * `feedbackVisible`: true shows the feedback prompt, and switching it to false swaps in the action
 * message, which then slides and fades away after a delay.
 */
package com.norravia.design.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norravia.design.core.compose.OlxMaterialTheme
import com.norravia.design.core.compose.OlxTheme

/**
 * Start delay in milliseconds shared by the exit slide and the exit fade. With the default 300 ms
 * tween duration, the action message stays still for 2000 ms and is gone at about 2300 ms.
 */
private const val DELAY_ANIMATION_BANNER_ACTION = 2000

/**
 * Renders the `String` overload twice, once in light mode and once in dark mode, using the theme's
 * attention background and both optional icons.
 */
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES, name = "Dark mode")
@Composable
fun Prev_TopBanner() {
    OlxTheme {
        TopBanner(
            backgroundColor = OlxMaterialTheme.colors.attentionBg,
            text = "Custom banner",
            icon = R.drawable.olx_ic_tooltip_safe,
            onCloseClick = {},
            ctaText = "OK, got it"
        )
    }
}

/**
 * Plain-text banner. Every callback is optional and is invoked with `?.invoke()`, so a null
 * handler makes its tap do nothing. The feedback parameters are used only when `ctaText` is null.
 */
@Composable
fun TopBanner(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: String,
    ctaText: String? = null,
    @DrawableRes
    icon: Int? = null,
    smallIcon: Boolean = false,
    onCloseClick: (() -> Unit)? = null,
    isCloseButtonVisible: Boolean = true,
    onCTAClicked: (() -> Unit)? = null,
    feedbackVisible: Boolean = false,
    feedbackText: String? = null,
    feedbackActionMessage: String? = null,
    onNegativeFeedbackClick: (() -> Unit)? = null,
    onPositiveFeedbackClick: (() -> Unit)? = null
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = backgroundColor
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (icon != null) {
                    // The leading icon is 20 dp when `smallIcon` is set and 42 dp otherwise, with
                    // 10 dp of space before the text.
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(if (smallIcon) 20.dp else 42.dp)
                    )
                }

                // `weight(1f)` gives the text all width left over after the icons, which pushes
                // the close icon to the right edge and lets long text wrap instead of squeezing
                // it.
                Text(
                    text = text,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )

                if (isCloseButtonVisible) {
                    // `clip(CircleShape)` comes before `clickable`, so the press indication is
                    // drawn inside a circle rather than a square.
                    Icon(
                        painter = painterResource(R.drawable.olx_ic_tooltip_close),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(20.dp)
                            .clickable { onCloseClick?.invoke() }
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The CTA button takes priority. When `ctaText` is non-null, the feedback area is
                // never shown, whatever the feedback arguments are.
                if (ctaText != null) {
                    // The weight fills the row, and `wrapContentWidth(Alignment.End)` then shrinks
                    // the button to its own size, aligned to the right edge.
                    OlxTertiaryButton(
                        modifier = Modifier
                            .weight(1F)
                            .wrapContentWidth(Alignment.End),
                        text = ctaText,
                        onClick = { onCTAClicked?.invoke() }
                    )
                } else if (feedbackText != null && feedbackText.isNotBlank() && feedbackActionMessage != null && feedbackActionMessage.isNotEmpty()) {
                    // No enter transition is given, so the library default is used when
                    // `feedbackVisible` turns true. If `feedbackVisible` starts out false, nothing
                    // is drawn at all.
                    AnimatedVisibility(
                        visible = feedbackVisible,
                        modifier = Modifier.padding(top = 16.dp),
                        exit = slideOutHorizontally(
                            animationSpec = tween(
                                delayMillis = DELAY_ANIMATION_BANNER_ACTION,
                            )
                        ) { fullWidth ->
                            fullWidth * 2 // Exit the content to the Right
                        } + fadeOut(
                            animationSpec = tween(
                                delayMillis = DELAY_ANIMATION_BANNER_ACTION,
                            )
                        ),
                        content = {
                            if (feedbackVisible) {
                                BannerFeedback(
                                    description = feedbackText,
                                    onNegativeClick = { onNegativeFeedbackClick?.invoke() },
                                    onPositiveClick = {
                                        onPositiveFeedbackClick?.invoke()
                                    }
                                )
                            } else {
                                FeedbackActionMessage(description = feedbackActionMessage)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Same layout as the `String` overload, but the text is an `AnnotatedString` so spans and styles
 * can be used. There is no `isCloseButtonVisible` parameter here.
 */
@Composable
fun TopBanner(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: AnnotatedString,
    ctaText: String? = null,
    @DrawableRes
    icon: Int? = null,
    smallIcon: Boolean = false,
    onCloseClick: (() -> Unit)? = null,
    onCTAClicked: (() -> Unit)? = null,
    feedbackVisible: Boolean = false,
    feedbackText: String? = null,
    feedbackActionMessage: String? = null,
    onNegativeFeedbackClick: (() -> Unit)? = null,
    onPositiveFeedbackClick: (() -> Unit)? = null
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = backgroundColor
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (icon != null) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(if (smallIcon) 20.dp else 42.dp)
                    )
                }

                Text(
                    text = text,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )

                // This close icon is drawn unconditionally. Its tap does nothing when
                // `onCloseClick` is null.
                Icon(
                    painter = painterResource(R.drawable.olx_ic_tooltip_close),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(20.dp)
                        .clickable { onCloseClick?.invoke() }
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Same precedence as above: a non-null `ctaText` shows the right-aligned button
                // and suppresses any feedback area.
                if (ctaText != null) {
                    OlxTertiaryButton(
                        modifier = Modifier
                            .weight(1F)
                            .wrapContentWidth(Alignment.End),
                        text = ctaText,
                        onClick = { onCTAClicked?.invoke() }
                    )
                } else if (feedbackText != null && feedbackText.isNotBlank() && feedbackActionMessage != null && feedbackActionMessage.isNotEmpty()) {
                    // Shares the 2000 ms delayed slide-and-fade exit, and the library default
                    // enter, with the `String` overload.
                    AnimatedVisibility(
                        visible = feedbackVisible,
                        modifier = Modifier.padding(top = 16.dp),
                        exit = slideOutHorizontally(
                            animationSpec = tween(
                                delayMillis = DELAY_ANIMATION_BANNER_ACTION,
                            )
                        ) { fullWidth ->
                            fullWidth * 2 // Exit the content to the Right
                        } + fadeOut(
                            animationSpec = tween(
                                delayMillis = DELAY_ANIMATION_BANNER_ACTION,
                            )
                        ),
                        content = {
                            if (feedbackVisible) {
                                BannerFeedback(
                                    description = feedbackText,
                                    onNegativeClick = { onNegativeFeedbackClick?.invoke() },
                                    onPositiveClick = {
                                        onPositiveFeedbackClick?.invoke()
                                    }
                                )
                            } else {
                                FeedbackActionMessage(description = feedbackActionMessage)
                            }
                        }
                    )
                }
            }
        }
    }
}
