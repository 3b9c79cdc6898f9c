/*
 * Shows a card asking the user to rate a seller: a round seller avatar with a small ad thumbnail
 * on its corner, a title with the seller's name in medium weight, and two buttons. The "later"
 * button first shrinks the card vertically to nothing through a shared Animatable, then calls
 * onSkip. The "rate" button calls onRateExperience at once. One background colour, taken from the
 * rating or a teal fallback, is used for both the card and the secondary button.
 */
package com.norravia.sellerreputation.feedback.ui.compose.widgets

import android.content.res.Configuration
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.shapes
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.sellerreputation.feedback.FeedbackRating
import com.norravia.ui.R
import kotlinx.coroutines.launch

@Composable
fun PendingFeedback(
    modifier: Modifier = Modifier,
    rating: FeedbackRating? = null,
    sellerName: String,
    sellerImageUrl: String? = "",
    adPreviewImageUrl: String? = "",
    onSkip: () -> Unit = {},
    onRateExperience: () -> Unit = {},
) {
    // Collapse progress from 0 to 1. The vertical scale below is 1 minus this value, so 0 draws
    // the card at full height and 0.25 draws it at 75%. Scaling affects drawing only, so the card
    // keeps its layout space while it shrinks.
    val animatedScaleHeight = remember { Animatable(0f) }
    // Scope tied to this composition, so a running collapse is cancelled if the card leaves the
    // screen.
    val scope = rememberCoroutineScope()
    // Falls back to the teal tint when rating is null or has no pendingBgColor.
    val containerColor = rating?.pendingBgColor?.let { colorResource(id = it) }
        ?: LocalOlxColors.current.teal._03_tealTintLight

    // Scale comes before background, so the coloured shape shrinks with the content. Padding comes
    // after it, so the 16dp sits inside the colour.
    Column(
        modifier = modifier
            .scale(
                1f,
                1f - animatedScaleHeight.value
            )
            .background(
                color = containerColor,
                shape = shapes.medium
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            Arrangement.spacedBy(16.dp),
            Alignment.Top
        ) {
            // The Box takes the avatar's 48dp size. The thumbnail is offset after alignment, so it
            // overhangs the avatar's bottom-right corner by 8dp without enlarging the Box.
            Box(contentAlignment = Alignment.TopStart) {
                // The profile placeholder shows while the seller image loads.
                coil.compose.AsyncImage(
                    model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(sellerImageUrl)
                        .placeholder(R.drawable.olx_ic_user_profile)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Fit
                )
                // Stays false until Coil reports success, so the border is drawn only around a
                // thumbnail that actually loaded.
                var isAdImgLoaded by remember { mutableStateOf(false) }
                coil.compose.AsyncImage(
                    model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(adPreviewImageUrl)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.BottomEnd)
                        .offset(x = 8.dp, y = 8.dp)
                        .then(
                            if (isAdImgLoaded) {
                                Modifier.border(
                                    width = 2.dp,
                                    color = tokens.global.backgroundBrandSecondaryLight
                                )
                            } else {
                                Modifier
                            }
                        ),
                    onSuccess = { isAdImgLoaded = true },
                    contentScale = ContentScale.Fit
                )
            }
            // The seller name is formatted into the localized title, then located so only that
            // span gets medium weight.
            val title = stringResource(id = R.string.srt_feedback_chained_desc, sellerName)
            // This is the first occurrence in the title. For example, a name of "Test User" found
            // at index 10 gives a style range from 10 to 19.
            val sellerNameStart = title.indexOf(sellerName)

            // weight(1f) gives the text the row width left after the image box and the 16dp gap,
            // so long titles wrap instead of pushing the images out.
            Text(
                text = buildAnnotatedString {
                    append(title)
                    addStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Medium,
                        ),
                        start = sellerNameStart,
                        end = sellerNameStart + sellerName.length
                    )
                },
                modifier = Modifier.weight(1f),
                style = p3.copy(
                    color = tokens.text.textBrandPrimary
                )
            )
        }
        // Both buttons are packed to the end edge with 8dp between them.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onSkip runs only after animateTo suspends through the whole collapse. Calling it
            // first could remove the card before the animation is seen.
            OlxTertiaryButton(
                text = stringResource(id = R.string.srt_feedback_chained_later_button),
                onClick = {
                    scope.launch {
                        animatedScaleHeight.animateTo(1f)
                        onSkip()
                    }
                }
            )
            // Uses the card's colour as its background so the button blends in. Rating runs
            // immediately with no collapse.
            OlxSecondaryButton(
                text = stringResource(id = R.string.srt_feedback_chained_rate_button),
                backgroundColor = containerColor,
                onClick = onRateExperience
            )
        }
    }
}

/**
 * Renders once per value from FeedbackRatingProvider in both light and night mode. The image URLs
 * keep their defaults, so the avatar falls back to its placeholder.
 */
@Preview(showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview(
    @PreviewParameter(FeedbackRatingProvider::class) rating: FeedbackRating
) {
    OlxTheme {
        PendingFeedback(
            rating = rating,
            sellerName = "Test User"
        )
    }
}
